/*
 * Supplies an image that is stored as a base64 string inside the code, either as a Bitmap or as a
 * Drawable that paints it in a corner of whatever canvas it is drawn on. The drawable decodes its
 * own bitmap when it is built and caches the bitmap's size for drawing.
 */
package com.ixvevio.core.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.Base64;

public final class LogoUtil {

    private final static class LogoDrawable extends Drawable {

        private final Bitmap logo;

        private final int logoWidth;
        private final int logoHeight;

        /**
         * Each new drawable decodes a fresh bitmap through getPoweredByIxveVioLogo.
         */
        private LogoDrawable () {
            logo = getPoweredByIxveVioLogo();
            logoWidth = logo.getWidth();
            logoHeight = logo.getHeight();

        }

        @Override
        public void draw(Canvas canvas) {
            // Pins the bitmap 10 pixels in from the right and bottom edges. For example, a 100 by
            // 20 bitmap on an 800 by 600 canvas is drawn at (690, 570).
            canvas.drawBitmap(logo, canvas.getWidth() - logoWidth - 10, canvas.getHeight() - logoHeight - 10, null);
        }

        @Override
        public void setAlpha(int i) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            // Reports translucent because the bitmap can contain transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }
    }

    public static Bitmap getPoweredByIxveVioLogo() {
        // Base64.DEFAULT decoding, followed by BitmapFactory decoding the resulting PNG-style
        // bytes into a bitmap.
        byte[] data = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAQAAAAAeCAIAAABMu1duAAAAWElEQVR42u3TQQ0AAAjEsFOETHzhDBd8aFIFS5bqgbciAQYAA4ABwABgADAAGAAMAAYAA4ABwABgADAAGAAMAAYAA4ABwABgADAAGAAMAAYAA4ABwABwbQE3LriG++yLhQAAAABJRU5ErkJggg==", Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static Drawable getPoweredByIxveVioLogoDrawable() {
        return new LogoDrawable();
    }
}
