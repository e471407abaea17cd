/*
 * ButterKnife binder for the category picker: it fills the activity's status-bar spacer and two
 * list fields from the decor view and sends back-arrow clicks, debounced, to the activity's
 * OnClick. unbind clears those fields and the listener and throws if called again.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivitySetPriceCategory_ViewBinding implements Unbinder {
  private ActivitySetPriceCategory target;

  private View viewIvBack;

  public ActivitySetPriceCategory_ViewBinding(ActivitySetPriceCategory target) {
    // Uses the activity's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySetPriceCategory_ViewBinding(final ActivitySetPriceCategory target, View source) {
    this.target = target;

    // A missing id throws here instead of leaving a null field.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.rv_classify_tip = Utils.findRequiredViewAsType(source, R.id.rv_classify_tip, "field 'rv_classify_tip'", RecyclerView.class);
    target.rv_classify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rv_classify'", RecyclerView.class);
    View view;
    // The back arrow is bound only for clicks, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySetPriceCategory target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.rv_classify_tip = null;
    target.rv_classify = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
