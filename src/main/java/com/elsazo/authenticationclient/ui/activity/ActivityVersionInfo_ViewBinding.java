/*
 * Connects ActivityVersionInfo's spacer and version text to its fields, and sends back-button taps
 * to OnClick through a debouncing listener. unbind clears the fields and the listener, and throws
 * if it is called a second time.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivityVersionInfo_ViewBinding implements Unbinder {
  private ActivityVersionInfo target;

  private View ivBackView;

  @UiThread
  public ActivityVersionInfo_ViewBinding(ActivityVersionInfo target) {
    // Uses the decor view of the activity's window as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVersionInfo_ViewBinding(final ActivityVersionInfo target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVersionInfo target = this.target;
    // This check catches a second unbind, because the first one cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.tv_version = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
