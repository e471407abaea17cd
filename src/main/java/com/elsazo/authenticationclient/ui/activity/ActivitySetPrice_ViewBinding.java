/*
 * Wires an ActivitySetPrice to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. Clicks on the classify tip, fixed-price tip, back and
 * determine views all go to the activity's single OnClick. The four clickable views are also kept
 * here so unbind can detach their listeners. Construction must come after the activity's layout is
 * set, and unbind may be called only once.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivitySetPrice_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private ActivitySetPrice target;

  private View tvClassifyView;

  private View tvFixedPriceTipView;

  /**
   * iv_back and tv_determine have no field in the activity, so these holders are their only
   * reference and are used solely to remove their listeners in unbind.
   */
  private View ivBackView;

  private View tvDetermineView;

  @UiThread
  public ActivitySetPrice_ViewBinding(ActivitySetPrice target) {
    // Views are looked up under the window's decor view, so the activity must already have its
    // content view set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySetPrice_ViewBinding(final ActivitySetPrice target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the description string when the id is
    // missing from the layout, so a renamed id fails here at bind time rather than later.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tv_classify' and method 'OnClick'");
    // tv_classify needs both a field and a click listener, so the view is found once untyped and
    // then cast; castView throws if the view is not a TextView.
    target.tv_classify = Utils.castView(view, R.id.tv_classify, "field 'tv_classify'", TextView.class);
    tvClassifyView = view;
    // The debouncing listener drops a repeat click that arrives before its shared enabled flag is
    // reset on the next main-thread pass, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_percentage = Utils.findRequiredViewAsType(source, R.id.et_percentage, "field 'et_percentage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fixed_price_tip, "field 'tv_fixed_price_tip' and method 'OnClick'");
    target.tv_fixed_price_tip = Utils.castView(view, R.id.tv_fixed_price_tip, "field 'tv_fixed_price_tip'", TextView.class);
    tvFixedPriceTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_fixed_price = Utils.findRequiredViewAsType(source, R.id.et_fixed_price, "field 'et_fixed_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_determine, "method 'OnClick'");
    tvDetermineView = view;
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
    ActivitySetPrice target = this.target;
    // A second unbind throws instead of failing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.layout = null;
    target.tv_classify = null;
    target.et_percentage = null;
    target.tv_fixed_price_tip = null;
    target.et_fixed_price = null;

    // Each anonymous listener captures the activity, so the listeners are removed before the
    // references are dropped; otherwise the views would keep the activity reachable.
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvFixedPriceTipView.setOnClickListener(null);
    tvFixedPriceTipView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDetermineView.setOnClickListener(null);
    tvDetermineView = null;
  }
}
