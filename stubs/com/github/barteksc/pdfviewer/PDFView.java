// Stand-in for the PDF viewer library (not served here), a renderer: it opens the app's PDF asset
// with PDFBox and the given password and shows the text of one page, which is also the view's
// content description. A drag up shows the next page, a drag down the previous one.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

import java.io.InputStream;

public class PDFView extends View {
    private static final int DRAG = 50;
    private final Paint paint = new Paint();
    private String[] pages = new String[0];
    private int currentPage;
    private OnPageChangeListener listener;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(40);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private void showPage(int page) {
        currentPage = Math.max(0, Math.min(page, pages.length - 1));
        setContentDescription(pages.length == 0 ? null : pages[currentPage]);
        invalidate();
        if (listener != null && pages.length > 0) {
            listener.onPageChanged(currentPage, pages.length);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getY() - downY) > DRAG) {
            int page = event.getY() < downY ? currentPage + 1 : currentPage - 1;
            if (page >= 0 && page < pages.length) {
                showPage(page);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getContentDescription();
        if (text != null) {
            String[] lines = text.toString().split("\n");
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], 20, 60 + 50 * i, paint);
            }
        }
    }

    public class Configurator {
        private final String assetName;
        private String password;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        /**
         * This stub ignores the flag, whereas the library renders annotations such as comments and
         * form fields when the flag is true.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        /**
         * This stub ignores the handle, whereas the library attaches it to the view as a draggable
         * page indicator.
         */
        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        /**
         * In this stub, loading runs on the calling thread and has finished before load returns,
         * whereas the library decodes the document in the background.
         */
        public void load() {
            pages = new String[0];
            listener = onPageChangeListener;
            try (InputStream in = getContext().getAssets().open(assetName);
                 PDDocument document = Loader.loadPDF(in.readAllBytes(), password)) {
                PDFTextStripper stripper = new PDFTextStripper();
                String[] texts = new String[document.getNumberOfPages()];
                for (int i = 0; i < texts.length; i++) {
                    stripper.setStartPage(i + 1);
                    stripper.setEndPage(i + 1);
                    texts[i] = stripper.getText(document).trim();
                }
                pages = texts;
            } catch (Exception e) {
                Log.e("PDFView", "load failed: " + assetName, e);
            }
            showPage(defaultPage);
        }
    }
}
