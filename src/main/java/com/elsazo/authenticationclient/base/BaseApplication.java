package com.elsazo.authenticationclient.base;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application Context for the helpers that are called without one (toasts, local store).
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
