// Stand-in for the PDF view (com.github.barteksc:android-pdf-viewer), which no registry here serves
// and whose renderer is native: it opens the document (file, bytes or uri), counts its pages by
// their "/Type /Page" objects and shows the document's name and page count.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private final TextView label;
    private int pageCount;
    private int currentPage;
    private String documentName = "";

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(label, lp);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file.getName(), () -> new FileInputStream(file));
    }

    public Configurator fromUri(Uri uri) {
        String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : uri.toString();
        return new Configurator(name, () -> getContext().getContentResolver().openInputStream(uri));
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator("document.pdf", () -> new java.io.ByteArrayInputStream(bytes));
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getDocumentName() {
        return documentName;
    }

    /** Counts the page objects of a PDF document. */
    public static int countPages(byte[] data) {
        Matcher m = PAGE.matcher(new String(data, StandardCharsets.ISO_8859_1));
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

    interface Source {
        InputStream open() throws IOException;
    }

    public final class Configurator {
        private final String name;
        private final Source source;
        private int defaultPage;

        Configurator(String name, Source source) {
            this.name = name;
            this.source = source;
        }

        /**
         * This option and the next two ignore their flag in this stub, whereas the library's
         * configurator stores each one to control swiping between pages, horizontal scrolling and
         * double-tap zoom.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        /**
         * This stub reads the whole stream on the calling thread and shows only a text label with
         * the name and a regex page count. The library instead decodes the document and renders
         * its pages with its native renderer.
         */
        public void load() {
            byte[] data;
            try (InputStream in = source.open()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                data = out.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot open " + name, e);
            }
            documentName = name;
            pageCount = countPages(data);
            currentPage = Math.min(defaultPage, Math.max(pageCount - 1, 0));
            label.setText(name + "\n" + pageCount + (pageCount == 1 ? " page" : " pages"));
        }
    }
}
