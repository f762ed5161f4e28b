/*
 * Stores and removes bookmark rows in one SQLite file, bookmarks.db. The nested helper creates the
 * BOOKMARKS table the first time the file is opened. open must run before insertBookmark,
 * deleteBookmark or getDatabaseInstance, because db stays null until then. close releases the
 * connection the helper holds, and callers read rows by querying the handle from
 * getDatabaseInstance.
 */
package com.symevel.bestenglishtest.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The bookmarks of ViewPdf: one row a bookmark in the table BOOKMARKS, its title, its one-based
 * page number (URL) and its one-based chapter number (CHAPTERNO).
 */
public class AppDataBaseAdapter
{
    static final String DATABASE_NAME = "bookmarks.db";
    static final int DATABASE_VERSION = 1;
    /**
     * All three data columns are text, so a page or chapter number comes back as a string such as
     * "2" or "4", not as an integer.
     */
    static final String DATABASE_CREATE = "create table BOOKMARKS (ID integer primary key autoincrement, TITLE text, URL text, CHAPTERNO text);";

    public SQLiteDatabase db;
    private final DataBaseHelper dbHelper;

    public AppDataBaseAdapter(Context context)
    {
        dbHelper = new DataBaseHelper(context);
    }

    public AppDataBaseAdapter open()
    {
        db = dbHelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
        dbHelper.close();
    }

    public SQLiteDatabase getDatabaseInstance()
    {
        return db;
    }

    public void insertBookmark(String title, String url, String chapterNo)
    {
        ContentValues values = new ContentValues();
        values.put("TITLE", title);
        values.put("URL", url);
        values.put("CHAPTERNO", chapterNo);
        db.insert("BOOKMARKS", null, values);
    }

    //removes the bookmarks with this title
    public void deleteBookmark(String title)
    {
        // The title is bound as a query argument rather than pasted into the SQL, so quotes inside
        // a title need no escaping.
        db.delete("BOOKMARKS", "TITLE = ?", new String[]{title});
    }

    static class DataBaseHelper extends SQLiteOpenHelper
    {
        DataBaseHelper(Context context)
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
        }
    }
}
