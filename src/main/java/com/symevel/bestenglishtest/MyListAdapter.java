/*
 * Adapts a list of NavListModel bookmarks for a ListView, and uses the list position as the row
 * id. The constructor keeps the caller's list in the public field navlist rather than a copy, so a
 * caller who changes that list must then call notifyDataSetChanged.
 */
package com.symevel.bestenglishtest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The bookmark list: one row of the given layout (a TextView) a bookmark, showing its title.
 */
public class MyListAdapter extends BaseAdapter
{
    public ArrayList<NavListModel> navlist;
    private final Context context;
    private final int layout;

    public MyListAdapter(Context context, ArrayList<NavListModel> navlist, int layout)
    {
        this.context = context;
        this.navlist = navlist;
        this.layout = layout;
    }

    @Override
    public int getCount()
    {
        return navlist.size();
    }

    @Override
    public Object getItem(int position)
    {
        return navlist.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row is reused and only its text is replaced. The root of the inflated layout
        // must itself be a TextView, or the cast below throws.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView).setText(navlist.get(position).title);
        return convertView;
    }
}
