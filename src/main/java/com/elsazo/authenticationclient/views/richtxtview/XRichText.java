/*
 * Renders an HTML string as styled text with HtmlCompat in legacy mode; the constructor sets
 * LinkMovementMethod so links in it can be tapped.
 */
package com.elsazo.authenticationclient.views.richtxtview;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

/**
 * Shows rich text given as HTML.
 */
public class XRichText extends AppCompatTextView {

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public XRichText text(String html) {
        // A null string becomes empty text instead of going to the HTML parser.
        setText(html == null ? "" : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        return this;
    }
}
