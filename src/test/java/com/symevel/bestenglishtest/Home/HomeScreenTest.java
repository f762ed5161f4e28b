/*
 * Checks under Robolectric that the launcher lists thirteen chapters, and that a tap on the fourth
 * chapter starts ViewPdf on that chapter.
 */
package com.symevel.bestenglishtest.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.symevel.bestenglishtest.R;
import com.symevel.bestenglishtest.ViewPdf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void tapOnChapterOpensViewPdfOnThatChapter() {
        HomeScreen home = Robolectric.setupActivity(HomeScreen.class);
        // HomeScreen sets its ListView as the content view, so the list is the first child of the
        // android.R.id.content frame.
        ListView chapters = (ListView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(13, chapters.getCount());
        assertEquals("Chapter 4", chapters.getItemAtPosition(3));

        // A null view is enough because HomeScreen's listener reads only the position. The started
        // intent is then replayed into a real ViewPdf to check the page it shows.
        chapters.performItemClick(null, 3, 3);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewPdf.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("page", -1));
        ViewPdf viewPdf = Robolectric.buildActivity(ViewPdf.class, next).setup().get();
        assertEquals("Chapter 4\nPage 1", String.valueOf(viewPdf.findViewById(R.id.pdfView).getContentDescription()));
    }
}
