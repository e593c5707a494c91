// Stand-in for the PDF view of com.github.barteksc:android-pdf-viewer (a renderer, not rebuilt):
// it takes the document uri and the options PDFActivity sets, and draws a plain page placeholder.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {

    private Uri mUri;
    private final Paint mPage = new Paint();

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        mPage.setColor(Color.WHITE);
    }

    /** A loaded document shows as one white page on the grey ground. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mUri != null) {
            int m = getWidth() / 10;
            canvas.drawRect(m, m, getWidth() - m, getHeight() - m, mPage);
        }
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public class Configurator {
        private final Uri uri;

        Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public void load() {
            mUri = uri;
            invalidate();
        }
    }
}
