package com.elsazo.authenticationclient;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import org.robolectric.Shadows;

import butterknife.internal.DebouncingOnClickListener;

/** Test helper: taps, and PNGs of an activity's window under target/screens/. */
public final class Screens {
    /**
     * Static helpers only; never instantiated.
     */
    private Screens() {}

    /**
     * Clicks as a finger would, long after any earlier click: ButterKnife ignores a click until the
     * main looper has run the previous one's re-enable, which a test's end drops.
     */
    public static void tap(View view) {
        try {
            // The flag is static and shared by every ButterKnife listener, so one reset re-enables
            // clicks app-wide before this click.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the instance argument is null.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test at once instead of letting the click be
            // silently dropped.
            throw new AssertionError(e);
        }
        view.performClick();
        // Runs what the click posted to the main looper, so the caller can assert on its effects
        // right away.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws the window as laid out now into target/screens/<name>.png, relative to the working
     * directory, replacing any earlier file of that name.
     */
    public static File save(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
