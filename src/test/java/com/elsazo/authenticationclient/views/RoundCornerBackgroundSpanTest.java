/*
 * Measures and then draws a span over characters 3 to 7 of a nine-character string, once with
 * RoundCornerBackgroundSpan and once with RoundCornerBackgroundSpan2, on a 400×60 bitmap with
 * native graphics; the test passes as long as neither call throws, and it checks no pixels.
 */
package com.elsazo.authenticationclient.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The supply tag spans draw a tag that does not start the text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundCornerBackgroundSpanTest {

    @Test
    public void drawATagInTheMiddleOfTheText() {
        Context context = RuntimeEnvironment.getApplication();
        String text = "德力西厂家直供开关";
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888));
        for (ReplacementSpan span : new ReplacementSpan[]{new RoundCornerBackgroundSpan(context, 10, 4), new RoundCornerBackgroundSpan2(context, 10, 4)}) {
            Paint paint = new Paint();
            span.getSize(paint, text, 3, 7, null);
            // The arguments are x 0, top 0, baseline y 40 and bottom 60, so the tag is drawn
            // within the 60-pixel-high bitmap; a fresh Paint per span keeps one span's paint
            // changes out of the other's run.
            span.draw(canvas, text, 3, 7, 0, 0, 40, 60, paint);
        }
    }
}
