/*
 * Shows short toasts centred on screen, using the application context. The last toast is kept in a
 * static field and cancelled before a new one is shown. showToast_Center_Success behaves exactly
 * like showSingleToast_Center.
 */
package com.elsazo.authenticationclient.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.elsazo.authenticationclient.base.BaseApplication;

/**
 * Centred toasts. A new message replaces the one still showing.
 */
public class UtilsToast {

    private static Toast toast;

    public static void showSingleToast_Center(String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast_Center_Success(String text) {
        showSingleToast_Center(text);
    }
}
