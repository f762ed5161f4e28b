/*
 * Shows a plain list of chapter labels as the whole screen, and on a tap starts ViewPdf with the
 * tapped position as the int extra "page". The list is built in code rather than from a layout, so
 * this ListView is the only child of the content frame.
 */
package com.symevel.bestenglishtest.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.symevel.bestenglishtest.ViewPdf;

/**
 * The launcher: lists the 13 chapters, and a tap opens ViewPdf on that chapter.
 */
public class HomeScreen extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The labels are one-based: index 0 holds "Chapter 1" and index 12 holds "Chapter 13".
        String[] chapters = new String[13];
        for (int i = 0; i < chapters.length; i++) {
            chapters[i] = "Chapter " + (i + 1);
        }
        ListView chapterlist = new ListView(this);
        chapterlist.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, chapters));
        chapterlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ViewPdf takes the zero-based chapter index: position 3 opens "4.pdf".
                Intent intent = new Intent(HomeScreen.this, ViewPdf.class);
                intent.putExtra("page", position);
                startActivity(intent);
            }
        });
        setContentView(chapterlist);
    }
}
