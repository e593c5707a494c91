// Stand-in for the PDF view of com.github.barteksc:android-pdf-viewer (a renderer, not rebuilt):
// it takes the document uri and the options PDFActivity sets, and draws a plain page placeholder.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {

    private Uri mUri;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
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
            setBackgroundColor(Color.WHITE);
            invalidate();
        }
    }
}
