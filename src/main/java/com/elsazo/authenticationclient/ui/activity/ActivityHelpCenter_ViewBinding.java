/*
 * Binds ActivityHelpCenter's search box, FAQ list, feedback views and image grid, and wires the
 * back and submit buttons to the activity's OnClick, which tells them apart by view id. Lookups
 * use the given source view, or the window's decor view via the one-argument constructor. unbind
 * may run once; it nulls the activity's fields and detaches both click listeners.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivityHelpCenter_ViewBinding implements Unbinder {
  private ActivityHelpCenter target;

  /**
   * Click targets kept so unbind can clear their listeners; neither has a matching activity field.
   */
  private View backView;
  private View submitView;

  public ActivityHelpCenter_ViewBinding(ActivityHelpCenter target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityHelpCenter_ViewBinding(final ActivityHelpCenter target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, so the layout must contain all seven views
    // plus both buttons.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.et_help_center_search = Utils.findRequiredViewAsType(source, R.id.et_help_center_search, "field 'et_help_center_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_feedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
    target.tv_et_feedback = Utils.findRequiredViewAsType(source, R.id.tv_et_feedback, "field 'tv_et_feedback'", TextView.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_feedback_submit, "method 'OnClick'");
    submitView = view;
    // Debouncing filters rapid repeated taps before forwarding the view to the shared OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityHelpCenter target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.et_help_center_search = null;
    target.recyclerView = null;
    target.ll_feedback = null;
    target.tv_et_feedback = null;
    target.et_feedback = null;
    target.rv_img = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
