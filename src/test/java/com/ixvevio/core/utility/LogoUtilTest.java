/*
 * Checks that the bundled logo decodes at 256 by 30 pixels and that its drawable, drawn on a 1080
 * by 600 bitmap, lands in the bottom-right corner inside a 10 pixel margin.
 */
package com.ixvevio.core.utility;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoUtilTest {

    @Test
    public void decodesTheLogoAndDrawsItInTheBottomRightCorner() {
        final Bitmap logo = LogoUtil.getPoweredByIxveVioLogo();
        assertEquals(256, logo.getWidth());
        assertEquals(30, logo.getHeight());

        final Bitmap target = Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888);
        LogoUtil.getPoweredByIxveVioLogoDrawable().draw(new Canvas(target));
        // 256 x 30 with a 10 pixel margin from the right and bottom edges: from (814, 560) on.
        assertEquals(logo.getPixel(0, 0), target.getPixel(814, 560));
        // The logo's last pixel maps to 814 + 255 = 1069 and 560 + 29 = 589.
        assertEquals(logo.getPixel(255, 29), target.getPixel(1069, 589));
        // The column just left of the logo is expected to stay fully transparent.
        assertEquals(0, target.getPixel(813, 560));
    }
}
