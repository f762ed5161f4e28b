package com.symevel.bestenglishtest;

/**
 * One bookmark of the list: its title, its one-based page number and its one-based chapter number.
 */
public class NavListModel
{
    public String title;
    public String page;
    public String chapterNumber;

    public NavListModel(String title, String url, String chapterno)
    {
        this.title = title;
        page = url;
        chapterNumber = chapterno;
    }
}
