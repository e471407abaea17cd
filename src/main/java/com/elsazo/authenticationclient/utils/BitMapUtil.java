package com.elsazo.authenticationclient.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Pictures fetched by URL.
 */
public class BitMapUtil {

    /**
     * The image at the URL, or null when it cannot be had. The download runs on a thread of its
     * own, never on the caller's (Android refuses network access on the main thread); the caller
     * waits for it at most 15 seconds.
     */
    public static Bitmap returnBitMap(final String url) {
        FutureTask<Bitmap> task = new FutureTask<>(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // Connect and read may take up to 10 seconds each, so a slow server can outlast
                // the 15-second wait and yield null.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                try (InputStream in = conn.getInputStream()) {
                    // decodeStream gives null when the bytes are not an image.
                    return BitmapFactory.decodeStream(in);
                } finally {
                    conn.disconnect();
                }
            }
        });
        new Thread(task).start();
        try {
            // A timeout, an interrupt or any failure inside the download all yield null. The
            // caller's thread blocks for the whole wait.
            return task.get(15, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
