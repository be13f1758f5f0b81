/*
 * Null-tolerant text checks and a CODE_128 barcode renderer; the class holds no state and cannot
 * be instantiated.
 */
package app.multi;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Small string helpers shared by the screens, and the payment reference barcode.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Unlike isEmpty, whitespace-only text such as "  " counts as blank, because it is trimmed
     * first.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static void logError(String message) {
        // String.valueOf turns a null message into "null", so Log.e always gets text.
        Log.e("StringUtils", String.valueOf(message));
    }

    /**
     * Draws content as a CODE_128 barcode of the given size.
     */
    public static Bitmap createBarcode(int width, int height, String content) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels are stored row by row: (x, y) lands at y * w + x, so with w = 300 the
                // point (5, 2) is index 605. Set modules are black and the rest white.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
