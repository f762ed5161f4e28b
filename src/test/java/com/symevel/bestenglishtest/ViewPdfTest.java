/*
 * Drives ViewPdf under Robolectric through its "page" extra, its PDF view, its buttons and its
 * bookmark list. The tests check what is shown, what is stored in BOOKMARKS and how the bottom
 * sheet reacts. Work that a click posts to the main looper is run by hand, with idle or idleFor,
 * before each check that depends on it.
 */
package com.symevel.bestenglishtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewPdfTest {

    /**
     * A null index leaves the extra out altogether, which is a different case from passing 0.
     */
    private static ActivityController<ViewPdf> start(Integer chapterIndex) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPdf.class);
        if (chapterIndex != null) {
            intent.putExtra("page", chapterIndex);
        }
        return Robolectric.buildActivity(ViewPdf.class, intent).setup();
    }

    private static String shown(ViewPdf activity) {
        return String.valueOf(activity.pdfView.getContentDescription());
    }

    // A drag up by 300 pixels on the PDF view.
    private static void dragUp(ViewPdf activity) {
        // The touch goes down at y 400 and comes up at y 100. That 300-pixel gap is over PDFView's
        // 50-pixel threshold, and because the touch ends above where it started, the view turns to
        // the next page.
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        activity.pdfView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static void addBookmark(ViewPdf activity) {
        activity.findViewById(R.id.sellbutt).performClick();
        // Advances the main looper by a full second, so that work posted by the click, including
        // delayed work, has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static ListView menulist(ViewPdf activity) {
        ListView list = activity.findViewById(R.id.menulist);
        // Measuring the list and laying it out at a fixed 480 by 800 makes it create the child
        // rows that getChildAt and the clicks need.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void opensChapterAtFirstPageAndDragTurnsPage() {
        ViewPdf activity = start(3).get();
        assertEquals("Chapter 4\nPage 1", shown(activity));
        assertEquals(4, activity.chapterNumber);

        dragUp(activity);
        // pageNumber is expected zero-based: one drag from the first page gives 1, which is shown
        // as Page 2. chapterNumber is one-based, so index 3 gives 4.
        assertEquals(1, activity.pageNumber);
        assertEquals("Chapter 4\nPage 2", shown(activity));
    }

    @Test
    public void noExtraOpensSecondChapterAndInvalidIndexLoadsNothing() {
        // With no extra, the expected chapter is the second one, so the fallback index is 1, not
        // 0.
        assertEquals("Chapter 2\nPage 1", shown(start(null).get()));

        // Index 20 is past the last of the 13 chapters. The test expects no view to be assigned
        // and chapterNumber to stay 0.
        ViewPdf invalid = start(20).get();
        assertNull(invalid.pdfView);
        assertEquals(0, invalid.chapterNumber);
    }

    @Test
    public void addBookmarkStoresPageAndChapterAndListsItFirst() {
        ViewPdf activity = start(3).get();
        // The first bookmark is on page 1. The second, added after one drag, is on page 2. Sorting
        // by descending ID puts the newer one first.
        addBookmark(activity);
        dragUp(activity);
        addBookmark(activity);

        Cursor c = activity.appDataBaseAdapter.getDatabaseInstance().query("BOOKMARKS", null, null, null, null, null, "ID DESC");
        assertEquals(2, c.getCount());
        c.moveToFirst();
        // The title spells out the one-based chapter and page, while URL and CHAPTERNO hold only
        // the bare numbers, stored as text.
        assertEquals("Chapter # 4 | Page No # 2", c.getString(c.getColumnIndex("TITLE")));
        assertEquals("2", c.getString(c.getColumnIndex("URL")));
        assertEquals("4", c.getString(c.getColumnIndex("CHAPTERNO")));
        c.close();
        assertEquals("Chapter # 4 | Page No # 2", ((NavListModel) menulist(activity).getItemAtPosition(0)).title);
        assertEquals("Bookmark added, Long press to remove.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnBookmarkOpensItsChapterAtItsPageAndCollapsesSheet() {
        ViewPdf first = start(1).get();
        dragUp(first);
        dragUp(first);
        addBookmark(first);
        // This second activity opens the same bookmarks.db, so it lists the chapter 2, page 3
        // bookmark that the first activity added.
        ViewPdf activity = start(3).get();
        addBookmark(activity);
        activity.findViewById(R.id.menubutt).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = menulist(activity);
        // Row 1 is the older chapter 2 bookmark, because the newest one, added on chapter 4, sits
        // at row 0.
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Chapter 2\nPage 3", shown(activity));
        assertEquals(2, activity.chapterNumber);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(activity.findViewById(R.id.bottomsheet)).getState());
    }

    @Test
    public void longPressRemovesOnlyThatBookmarkOnYes() {
        ViewPdf activity = start(3).get();
        addBookmark(activity);
        dragUp(activity);
        addBookmark(activity);
        ListView list = menulist(activity);

        // The listener is called directly and opens a confirmation dialog. The negative button
        // keeps the row and the positive button deletes it.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getCount());

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list = menulist(activity);
        assertEquals(1, list.getCount());
        // The page 1 bookmark at row 1 was removed, which leaves only the newer page 2 bookmark.
        assertEquals("Chapter # 4 | Page No # 2", ((NavListModel) list.getItemAtPosition(0)).title);
    }

    @Test
    public void menuButtonTogglesSheetAndItsTint() {
        ViewPdf activity = start(0).get();
        ImageButton menubutt = activity.findViewById(R.id.menubutt);
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottomsheet));

        menubutt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        // Expanding the sheet tints the menu button with the accent colour, and collapsing it
        // tints the button back to black, both in SRC_ATOP mode.
        assertEquals(new PorterDuffColorFilter(activity.getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP), menubutt.getColorFilter());

        menubutt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertEquals(new PorterDuffColorFilter(activity.getColor(R.color.black), PorterDuff.Mode.SRC_ATOP), menubutt.getColorFilter());
    }

    @Test
    public void homeAndBackButtonsLeaveTheScreen() {
        ViewPdf home = start(0).get();
        home.findViewById(R.id.homebutt).performClick();
        assertTrue(home.isFinishing());

        ViewPdf back = start(0).get();
        back.findViewById(R.id.backbutt).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void bannerSitsInItsContainerAndScreenClosesWithoutError() {
        ActivityController<ViewPdf> controller = start(0);
        LinearLayout container = controller.get().findViewById(R.id.banner_container);
        // The banner is expected to be the container's first child. The lifecycle is then run
        // through to destroy, to check that closing the screen throws nothing.
        assertTrue(container.getChildAt(0) instanceof AdView);
        controller.pause().stop().destroy();
    }
}
