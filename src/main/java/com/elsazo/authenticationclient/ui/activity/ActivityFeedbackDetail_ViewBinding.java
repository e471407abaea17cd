/*
 * The constructor fills the activity's eight view fields from the layout by id. It gives the back
 * arrow a debouncing listener that passes the clicked view to OnClick(View). unbind undoes both
 * steps and refuses a second call.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

/**
 * Binds ActivityFeedbackDetail's views and its back button to OnClick.
 */
public class ActivityFeedbackDetail_ViewBinding implements Unbinder {
  private ActivityFeedbackDetail target;

  private View backView;

  public ActivityFeedbackDetail_ViewBinding(ActivityFeedbackDetail target) {
    // With no source given, views are looked up from the window's decor view, so setContentView
    // must have run already.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityFeedbackDetail_ViewBinding(final ActivityFeedbackDetail target, View source) {
    this.target = target;

    View view;
    // Every findRequired call throws when the id is absent, naming the field, so a layout mismatch
    // shows up at bind time.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_replied = Utils.findRequiredViewAsType(source, R.id.tv_replied, "field 'tv_replied'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.ll_reply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'll_reply'", LinearLayout.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.tv_reply_time = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tv_reply_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    // Held only so unbind can remove the listener again.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity's switch on getId reach its iv_back case.
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityFeedbackDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind is caught by the check above.
    this.target = null;

    target.top_view = null;
    target.tv_time = null;
    target.tv_replied = null;
    target.tv_content = null;
    target.rv_img = null;
    target.ll_reply = null;
    target.tv_reply = null;
    target.tv_reply_time = null;

    // Removing the listener drops the anonymous class, which holds the captured target activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
