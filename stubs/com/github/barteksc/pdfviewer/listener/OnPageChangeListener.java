// Stand-in for the PDF viewer library (not served here): told of every page that PDFView shows.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
