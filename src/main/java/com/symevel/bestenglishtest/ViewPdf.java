/*
 * Shows one password-protected chapter PDF from the app's assets, keeps a bookmark list in a
 * database-backed bottom sheet, and places Facebook and AdMob ads around reading. onCreate reads a
 * zero-based chapter index from the intent and opens that chapter through bookpage. It then sets
 * up the banner, the bottom sheet, the database and the bookmark list, starts both interstitial
 * loads and schedules a delayed show. Page changes come back through onPageChanged, which stores
 * the current page and may show the AdMob interstitial. A bookmark stores the one-based chapter
 * and page as strings, and tapping it reopens that asset at that page through
 * bookmarkChapterPageOpen, while the shared handler carries the delayed ad and bookmark work until
 * onDestroy clears it.
 */
package com.symevel.bestenglishtest;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.symevel.bestenglishtest.DataBase.AppDataBaseAdapter;
import com.symevel.bestenglishtest.Home.HomeScreen;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Registered as the PDF view's page-change listener in both loading paths, so onPageChanged tracks
 * whichever chapter is currently open.
 */
public class ViewPdf extends AppCompatActivity implements OnPageChangeListener
{
    /**
     * Looked up again on each load; set only by bookpage for indices 0 to 12 and by
     * bookmarkChapterPageOpen.
     */
    PDFView pdfView;
    AppDataBaseAdapter appDataBaseAdapter;
    private ListView menulist;
    private LinearLayoutCompat bottomsheet;
    private BottomSheetBehavior bottomsheetbehavior;
    /**
     * Progress dialog shown while a bookmark is saved; kept as a field so onDestroy can dismiss it
     * if the activity goes away first.
     */
    ProgressDialog dialog;
    /**
     * Created on the main thread in onCreate, so both delayed runnables run on that thread and may
     * touch views.
     */
    Handler handler;
    /**
     * Menu button tints: paleblack while the sheet is collapsed, accentcolor in every other state.
     */
    private int accentcolor;
    private int paleblack;
    private ImageButton menubutton;
    /**
     * Bookmark list adapter, replaced by each refreshNavList(false) call and reused when goTo is
     * true.
     */
    MyListAdapter madapter;
    /**
     * AdMob interstitial: null until a load succeeds and null again after it is dismissed or fails
     * to show, so each null check here also serves as a ready check.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Facebook interstitial, created and loaded once in loadInterstitialFacebook.
     */
    private InterstitialAd fbInterstitialAd;
    private AdView adView;
    /**
     * Log tag taken from HomeScreen's simple name, used by the Facebook interstitial listener.
     */
    private final String TAG = HomeScreen.class.getSimpleName();



    //pdf view internal
    int chapterNumber;
    /**
     * Zero-based page from the last onPageChanged call, passed by bookpage as the default page; it
     * starts at 0.
     */
    int pageNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book); // Make sure this layout contains the PDFView

        handler = new Handler();
        menubutton = findViewById(R.id.menubutt);
        accentcolor = getResources().getColor(R.color.colorAccent);
        paleblack = getResources().getColor(R.color.black);
        Intent intent = getIntent();
        // The "page" extra is used as bookpage's zero-based chapter index; with no extra, the
        // default 1 opens "2.pdf".
        int chapterind = intent.getIntExtra("page", 1);

        // An exception while starting the PDF load is caught, so the activity still sets up its
        // ads and bookmark list and only shows a short toast.
        try {
            bookpage(chapterind);
        } catch (Exception e)
        {
            Toast.makeText(this, "any issue occur", Toast.LENGTH_SHORT).show();
        }


        // Decoded once here and compressed to PNG on each bookmark save.
        favbit = BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.save);

        // The Audience Network SDK is initialized before the banner and the interstitial are
        // created.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getResources().getString(R.string.facebookbanner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // This second request attaches the listener; its callbacks are empty, so banner errors,
        // loads and clicks have no effect here.
        adView.loadAd(
                adView.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
        //bottomsheet initialise
        bottomsheet = findViewById(R.id.bottomsheet);
        bottomsheetbehavior = BottomSheetBehavior.from(bottomsheet);

        //listening bottom sheet state change
        bottomsheetbehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Only the collapsed state restores the pale tint; expanded, dragging, settling
                // and any other state use the accent color.
                if(newState == BottomSheetBehavior.STATE_COLLAPSED)
                {
                    menubutton.setColorFilter(paleblack);
                }
                else
                {
                    menubutton.setColorFilter(accentcolor);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
            }

        });
        appDataBaseAdapter = new AppDataBaseAdapter(this);
        // open returns the adapter to use, so the field is reassigned; the database has to be open
        // before refreshNavList queries it below.
        appDataBaseAdapter = appDataBaseAdapter.open();
        menulist = findViewById(R.id.menulist);


        // Lets the bookmark list scroll inside its parent: when a touch starts while the list is
        // scrolled past its first row, the parent is told not to intercept, so the gesture scrolls
        // the list; at the top, or once the finger lifts, the parent may intercept again.
        menulist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow Drawer to intercept touch events.
                        if (menulist.getFirstVisiblePosition() != 0) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            // Allow Drawer to intercept touch events.
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow Drawer to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Handle ListView touch events.
                v.onTouchEvent(event);
                return true;
            }
        });
        // Runs with false because madapter is still null here; this first call creates the adapter
        // and attaches it to menulist.
        refreshNavList(false);
        loadInterstitialFacebook();
        // Only schedules the Facebook show; it happens ten minutes later, after the load started
        // just above has had time to finish.
        showAdWithDelay();
        // Starts the AdMob load; until it succeeds, onPageChanged and addBookmark skip AdMob.
        AdmobInterstitialAd();
    }

    //bittmap of favicon
    Bitmap favbit;

    /**
     * Loads one chapter asset into the PDF view, starting at pageNumber, and records its one-based
     * number in chapterNumber for later bookmarks. When called from onCreate, pageNumber is still 0,
     * so the chapter opens at its first page.
     */
    public void bookpage(int chapter)
    {
        switch (chapter)
        {
            // Valid indices are 0 to 12. Any other value only prints "Invalid", so no document is
            // loaded and chapterNumber keeps its earlier value.
            case 0:
                pdfView = findViewById(R.id.pdfView);
                // Chapter index is zero-based while asset names and chapterNumber are one-based.
                // Index 3, for example, opens "4.pdf" and sets chapterNumber to 4. Every chapter
                // opens with the same password and the same page-change listener.
                pdfView.fromAsset("1.pdf")
                        .password("nokia5800") // if password protected
                        .defaultPage(pageNumber)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();
                chapterNumber = 1;
                break;
            case 1:
                pdfView = findViewById(R.id.pdfView);
                pdfView.fromAsset("2.pdf")
                        .password("nokia5800") // if password protected
                        .defaultPage(pageNumber)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();
                chapterNumber = 2;
                break;
            case 2:
                pdfView = findViewById(R.id.pdfView);
                pdfView.fromAsset("3.pdf")
                        .password("nokia5800") // if password protected
                        .defaultPage(pageNumber)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();
                chapterNumber = 3;
                break;
            case 3:
                pdfView = findViewById(R.id.pdfView);
                pdfView.fromAsset("4.pdf")
                        .password("nokia5800") // if password protected
                        .defaultPage(pageNumber)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();
                chapterNumber = 4;
                break;
            case 4:
                pdfView = findViewById(R.id.pdfView);
                pdfView.fromAsset("5.pdf")
                        .password("nokia5800") // if password protected
                        .defaultPage(pageNumber)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();
                chapterNumber = 5;
                break;
            case 5:
                pdfView = findViewById(R.id.pdfView);
                pdfView.fromAsset("6.pdf")
                        .password("nokia5800") // if password protected
                        .defaultPage(pageNumber)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();
                chapterNumber = 6;
                break;
            case 6:
                pdfView = findViewById(R.id.pdfView);
                pdfView.fromAsset("7.pdf")
                        .password("nokia5800") // if password protected
                        .defaultPage(pageNumber)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();
                chapterNumber = 7;
                break;
            case 7:
                pdfView = findViewById(R.id.pdfView);
                pdfView.fromAsset("8.pdf")
                        .password("nokia5800") // if password protected
                        .defaultPage(pageNumber)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();
                chapterNumber = 8;
                break;
            case 8:
                pdfView = findViewById(R.id.pdfView);
                pdfView.fromAsset("9.pdf")
                        .password("nokia5800") // if password protected
                        .defaultPage(pageNumber)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();
                chapterNumber = 9;
                break;
            case 9:
                pdfView = findViewById(R.id.pdfView);
                pdfView.fromAsset("10.pdf")
                        .password("nokia5800") // if password protected
                        .defaultPage(pageNumber)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();
                chapterNumber = 10;
                break;
            case 10:
                pdfView = findViewById(R.id.pdfView);
                pdfView.fromAsset("11.pdf")
                        .password("nokia5800") // if password protected
                        .defaultPage(pageNumber)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();
                chapterNumber = 11;
                break;
            case 11:
                pdfView = findViewById(R.id.pdfView);
                pdfView.fromAsset("12.pdf")
                        .password("nokia5800") // if password protected
                        .defaultPage(pageNumber)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();
                chapterNumber = 12;
                break;
            case 12:
                pdfView = findViewById(R.id.pdfView);
                pdfView.fromAsset("13.pdf")
                        .password("nokia5800") // if password protected
                        .defaultPage(pageNumber)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();
                chapterNumber = 13;
                break;

            default: System.out.println("Invalid");
                break;
        }
    }

    /**
     * Called by the PDF view on each page change with a zero-based page.
     */
    @Override
    public void onPageChanged(int page, int pageCount)
    {
        // Stored so a later bookpage call reopens the chapter at this page.
        pageNumber = page;

        // Any exception from showing the ad is swallowed, so a page turn never fails because of
        // it.
        try {
            // Zero-based pages 0, 12, 24 and so on try the AdMob interstitial, including the first
            // page when a chapter opens there; once a shown ad is dismissed the reference is null
            // and only onCreate loads another, so later multiples of 12 show nothing.
            if (page % 12 == 0){
                if (interstitialAd != null) {
                    interstitialAd.show(ViewPdf.this);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy()
    {
        // The Facebook banner and interstitial are destroyed before super.onDestroy, the delayed
        // ad and bookmark runnables are dropped and the database is closed. The AdMob
        // interstitial has no destroy call and is only dropped by reference.
        if (adView != null)
        {
            adView.destroy();
        }
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        // Closed after the handler is cleared, so a pending bookmark runnable cannot insert into a
        // closed database.
        appDataBaseAdapter.close();
        super.onDestroy();
    }

    /**
     * Click handler for the toolbar buttons, chosen by the clicked view's id; any other id does
     * nothing.
     */
    public void navclick(View view)
    {
        switch (view.getId())
        {
            case R.id.homebutt:
                // Home calls finish after onBackPressed; back only calls onBackPressed.
                onBackPressed();
                finish();
                break;
            case R.id.backbutt:
                onBackPressed();
                break;
            case R.id.sellbutt:
                addBookmark();
                break;
            case R.id.menubutt:
                // Only a fully expanded sheet collapses; any other state, including a drag in
                // progress, expands it.
                if(bottomsheetbehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                {
                    bottomsheetbehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                else
                {
                    bottomsheetbehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
        }
    }

    //save bookmark
    public void addBookmark()
    {
        // The indeterminate dialog stays up until the delayed runnable below finishes its work.
        dialog= ProgressDialog.show(this, "Loading", "Please wait...", true);
        // The bookmark work runs 1000 ms after the progress dialog opens. The dialog is dismissed
        // at the end of this runnable, or in onDestroy, which drops the runnable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //add page url in database
                if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                    if (fbInterstitialAd.isAdInvalidated()) {
                        if (interstitialAd != null) {
                            interstitialAd.show(ViewPdf.this);
                            Toast.makeText(ViewPdf.this, "..", Toast.LENGTH_SHORT).show();
                        }
                    } else if(fbInterstitialAd == null && !fbInterstitialAd.isAdLoaded()) {
                        Toast.makeText(ViewPdf.this, "...", Toast.LENGTH_SHORT).show();
                    }else{
                        // Showing the Facebook ad can throw; the failure only shows a toast and
                        // the bookmark is still saved.
                        try {
                            fbInterstitialAd.show();
                        } catch (Exception e) {
                            Toast.makeText(ViewPdf.this, "...", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if(interstitialAd != null){
                    interstitialAd.show(ViewPdf.this);
                    Toast.makeText(ViewPdf.this, ".", Toast.LENGTH_SHORT).show();
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                favbit.compress(Bitmap.CompressFormat.PNG, 100, stream);
                // getCurrentPage is zero-based, so page index 6 is stored as "7";
                // bookmarkChapterPageOpen subtracts the one again.
                String pageno = String.valueOf(pdfView.getCurrentPage()+1);
                // Stores the display title, the page string and the chapter string; for chapter 4
                // page 7 the title is "Chapter # 4 | Page No # 7". The title is also the only key
                // removeBookmark passes, so two saves of the same page share one title.
                appDataBaseAdapter.insertBookmark("Chapter # " + Integer.toString(chapterNumber)+" | Page No # "+pageno ,pageno, Integer.toString(chapterNumber));
                // Rebuilds the list from the database, where the newest bookmark sorts first.
                refreshNavList(false);
                tst("Bookmark added, Long press to remove.", 1);
                dialog.dismiss();
            }
            }, 1000);
    }

    //remove bookmark
    public void removeBookmark(String title)
    {
        // Deletes by title alone, then rebuilds the list from the database.
        appDataBaseAdapter.deleteBookmark(title);
        refreshNavList(false);
    }



    /**
     * Reads every BOOKMARKS row, newest ID first, into NavListModel items and shows them in
     * menulist. With goTo false it builds and attaches a new adapter; with true it swaps the items
     * into the existing one, which needs an earlier false call to have set madapter.
     */
    public void refreshNavList(Boolean goTo)
    {
        Cursor c = appDataBaseAdapter.getDatabaseInstance().query("BOOKMARKS", null, null, null, null, null, "ID DESC");
        String [] mlist= {};
        ArrayList<NavListModel> navitems = new ArrayList<NavListModel>();//data model
        int urlCol;//column 1
        int titleCol;//column 2
        int chapterNoCol;//column 3

        int key;
        // On an empty table getCount is 0, so the loop is skipped and the list shows no rows.
        c.moveToFirst();
        for(key = 0; key < c.getCount(); key++){
            urlCol = c.getColumnIndex("URL");
            titleCol = c.getColumnIndex("TITLE");
            chapterNoCol = c.getColumnIndex("CHAPTERNO");
            String url = c.getString(urlCol);
            String chapterno = c.getString(chapterNoCol);
            String title = c.getString(titleCol);
            // The URL column holds the page string that addBookmark stored, and CHAPTERNO holds
            // the chapter string.
            navitems.add(new NavListModel(title,url, chapterno));
            c.moveToNext();
        }

        if (goTo) {
            madapter.navlist = navitems;
            madapter.notifyDataSetChanged();
        } else {
            madapter = new MyListAdapter(ViewPdf.this, navitems, R.layout.menu_item);
            menulist.setAdapter(madapter);
            menulist.setDivider(null);
        }

        // Both listeners are set again on each refresh so they capture this call's navitems,
        // matching the rows the adapter now shows.
        menulist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The stored chapter and one-based page, as insertBookmark stored them.
                int chapternumber = Integer.parseInt(navitems.get(position).chapterNumber);
                int pagenumber = Integer.parseInt(navitems.get(position).page);
                // Reopens the chapter asset at that page, then collapses the sheet so the document
                // is visible.
                bookmarkChapterPageOpen(chapternumber,pagenumber);
                bottomsheetbehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        menulist.setLongClickable(true);
        menulist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                if (position < mlist.length)
                {
                    //do nothing
                }
                else
                {
                    // The dialog names only the bookmark's page; Yes removes it by its title and
                    // No just closes the dialog.
                    new AlertDialog.Builder(view.getContext())
                            .setTitle("Remove bookmark?")
                            .setMessage("Do you want to remove "+navitems.get(position).page+" from bookmark?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which)
                                {
                                    removeBookmark(navitems.get(position).title);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which)
                                {

                                }
                            })
                            .show();
                }
                // Returning true consumes the long press, so it is not also handled as a click.
                return true;
            }
        });


        // Closed only after all rows are copied into navitems, which the listeners keep using.
        c.close();
    }


    /**
     * Shows a toast: i equal to 1 means long duration, any other value short.
     */
    public void tst(String txt, int i){
        if (i == 1) {
            Toast.makeText(getBaseContext(), txt, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getBaseContext(), txt, Toast.LENGTH_SHORT).show();

        }
    }

    //Book mark page open
    public void bookmarkChapterPageOpen(int chapter, int page)
    {
        // Opens "<chapter>.pdf" with the chapter one-based, as chapterNumber is, so chapter 4 page
        // 7 loads "4.pdf" at zero-based page 6. Unlike bookpage it has no range check and does not
        // use pageNumber.
        pdfView = findViewById(R.id.pdfView);

        pdfView.fromAsset(chapter+".pdf")
                .password("nokia5800") // if password protected
                .defaultPage(page-1)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();

        // Kept in step so a bookmark made after this jump records the right chapter.
        chapterNumber = chapter;
    }

    /**
     * Starts loading the Facebook interstitial. Showing it is left to
     * showAdWithDelay and addBookmark.
     */
    private void loadInterstitialFacebook() {
        fbInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebookinterstitial));
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // load the ad

        fbInterstitialAd.loadAd(
                fbInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
    /**
     * After 600000 ms, ten minutes, shows the Facebook interstitial once if it has loaded and is
     * not invalidated; otherwise it does nothing and is not rescheduled.
     */
    private void showAdWithDelay() {
        // Handler for displaying the interstitial ad
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                    if (fbInterstitialAd.isAdInvalidated()) {
                        return;
                    } else {
                        fbInterstitialAd.show();
                        // Show the ad

                    }

                }

            }
        }, 600000);
    }

    //admob interstitial ads
    public void AdmobInterstitialAd() {
        // Starts one AdMob interstitial load; interstitialAd is set only in the success callback,
        // so until then every show check in this activity skips AdMob.
        AdRequest adRequest = new AdRequest.Builder().build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getResources().getString(R.string.admobinterstertial), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = loadedAd;
                        // Attached before any show, so both a dismissal and a failed show clear
                        // the field that onPageChanged and addBookmark test.
                        loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.

                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    // A failed load leaves interstitialAd null and is not retried here.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                });
    }
}
