// Stand-in of the PDF view library (the served one renders through a native library that the JVM
// cannot load). It opens the document from the app's assets, counts its pages and shows which of
// them it holds; no page is rendered.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String assetName;
    private int[] pages = new int[0];
    private boolean swipeHorizontal;
    private boolean nightMode;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        invalidate();
    }

    /** The asset shown, or null when nothing is loaded. */
    public String getAssetName() {
        return assetName;
    }

    /** The indices of the pages shown. */
    public int[] getPages() {
        return pages.clone();
    }

    public boolean isSwipeVertical() {
        return !swipeHorizontal;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(nightMode ? Color.BLACK : Color.WHITE);
        if (assetName != null) {
            paint.setColor(nightMode ? Color.WHITE : Color.BLACK);
            canvas.drawText(assetName + " " + Arrays.toString(pages), paint.getTextSize(), 2 * paint.getTextSize(), paint);
        }
    }

    private static int countPages(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, read);
        }
        // Counts pages by matching page dictionaries in the raw bytes, where the library asks
        // Pdfium; the \b keeps /Type /Pages from matching.
        Matcher matcher = PAGE.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    public class Configurator {
        private final String assetName;
        /** The pages shown, by index; all of the document's when null. */
        public int[] pageNumbers;
        /**
         * The library sets these through chained methods such as pages(...) and enableSwipe(...);
         * here they are plain fields.
         */
        public boolean enableSwipe;
        public boolean enableDoubletap;
        public int defaultPage;
        public boolean swipeHorizontal;
        public boolean annotationRendering;
        public String password;
        public DefaultScrollHandle scrollHandle;
        public boolean antialiasing;
        public boolean autoSpacing;
        public FitPolicy pageFitPolicy;
        public boolean fitEachPage;
        public boolean pageFling;
        public boolean pageSnap;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        /** Opens the asset and shows it with these settings; a missing asset shows nothing. */
        public void load() {
            // Runs synchronously, where the library decodes in a background task, so the getters
            // reflect the load as soon as this returns.
            int pageCount;
            try (InputStream in = getContext().getAssets().open(assetName)) {
                pageCount = countPages(in);
            } catch (IOException e) {
                Log.e("PDFView", "cannot open " + assetName, e);
                PDFView.this.assetName = null;
                pages = new int[0];
                invalidate();
                return;
            }
            if (pageNumbers != null) {
                pages = pageNumbers.clone();
            } else {
                pages = new int[pageCount];
                for (int page = 0; page < pageCount; page++) {
                    pages[page] = page;
                }
            }
            PDFView.this.assetName = assetName;
            PDFView.this.swipeHorizontal = swipeHorizontal;
            invalidate();
        }
    }
}
