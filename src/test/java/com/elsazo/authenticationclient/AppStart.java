package com.elsazo.authenticationclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The start command (`mvn test -Dtest=AppStart`, not part of the test run): starts the stub server
 * from stubs/, then the app as Android does, from the manifest's LAUNCHER activity, and writes a
 * PNG of each screen it reaches under target/screens/: the start page with its privacy dialog, then,
 * once the dialog is accepted, the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = Backend.fresh();
        System.out.println("stub server on " + server.baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the manifest, so the run follows whichever activity is
        // declared there.
        Activity start = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Waits for the start page's requests before its privacy dialog is looked up.
        Backend.settle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        save(start, privacy, "app_1_start_page");

        privacy.findViewById(R.id.tv_dialog_confirm).performClick();
        // Lets posts delayed up to three seconds run before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(start).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        Backend.settle();
        save(login, null, "app_2_" + login.getClass().getSimpleName());
    }

    /** The activity's window, with the dialog's window drawn over it in the middle. */
    private static void save(Activity activity, Dialog dialog, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // The dialog is measured to full width and at most the screen height, then centred
            // vertically, as a CENTER-gravity dialog appears.
            window.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            // This is black at half alpha, standing in for the dim behind a dialog.
            canvas.drawColor(0x80000000);
            // For example, on a screen 1920 high with a dialog 600 high, the dialog is drawn from
            // y = 660.
            canvas.translate(0, (decor.getHeight() - window.getMeasuredHeight()) / 2f);
            window.draw(canvas);
        }
        File out = new File("target/screens/" + name + ".png");
        // Creates target/screens if it is missing; an existing PNG of the same name is
        // overwritten.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screen " + out.getAbsolutePath());
    }
}
