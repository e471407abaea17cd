/*
 * A plain dialog whose only content is a progress spinner; instance() is shorthand for the
 * constructor, and callers show and dismiss it themselves.
 */
package com.elsazo.authenticationclient.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Progress spinner shown while a request runs.
 */
public class DialogLoading extends Dialog {

    public DialogLoading(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }

    public static DialogLoading instance(Context context) {
        return new DialogLoading(context);
    }
}
