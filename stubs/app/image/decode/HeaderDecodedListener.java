// Stand-in for a Glide library internal (renamed): its ImageDecoder header listener. Compile-only.
package app.image.decode;

import android.graphics.ImageDecoder;

import app.image.EncoderOptions;

public class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public HeaderDecodedListener(int width, int height, EncoderOptions options) {
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        throw new UnsupportedOperationException("library internal");
    }
}
