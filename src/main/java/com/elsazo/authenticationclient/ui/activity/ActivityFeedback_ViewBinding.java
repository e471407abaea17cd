/*
 * The constructor looks up the activity's views by id and stores eight of them in its fields.
 * Three of those, tv_all, tv_no_reply and tv_replied, also take clicks. Every clickable view gets
 * a debouncing listener that passes the view to the activity's OnClick(View), so that one method
 * dispatches on the id. Each clickable view is also kept here, so unbind can remove its listener
 * after nulling the activity's fields. A second unbind throws.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elsazo.authenticationclient.R;

/**
 * Binds the views of ActivityFeedback and routes its eight clickable views to OnClick.
 */
public class ActivityFeedback_ViewBinding implements Unbinder {
  private ActivityFeedback target;

  /**
   * There is one field per clickable view, held only so unbind can remove its listener.
   */
  private View viewAll;

  private View viewNoReply;

  private View viewReplied;

  private View viewBack;

  private View viewFeedbackAdd;

  private View viewScreen;

  private View viewReset;

  private View viewDetermine;

  /**
   * Must be called on the main thread because it reads and changes views.
   */
  @UiThread
  public ActivityFeedback_ViewBinding(ActivityFeedback target) {
    // Views are looked up from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFeedback_ViewBinding(final ActivityFeedback target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    // A view that is both a field and a click target is found once. castView then checks that it
    // is a TextView before it is stored, and the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'OnClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_reply, "field 'tv_no_reply' and method 'OnClick'");
    target.tv_no_reply = Utils.castView(view, R.id.tv_no_reply, "field 'tv_no_reply'", TextView.class);
    viewNoReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replied, "field 'tv_replied' and method 'OnClick'");
    target.tv_replied = Utils.castView(view, R.id.tv_replied, "field 'tv_replied'", TextView.class);
    viewReplied = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The drawer is stored as a field only and gets no listener.
    target.mDrawerlayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerlayout'", DrawerLayout.class);
    // Views used only for clicks are not cast, because no activity field holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback_add, "method 'OnClick'");
    viewFeedbackAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_screen, tv_reset and tv_determine reach the same OnClick, so the activity tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'OnClick'");
    viewScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'OnClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_determine, "method 'OnClick'");
    viewDetermine = view;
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
    ActivityFeedback target = this.target;
    // target is the marker of a live binding; after the first unbind it is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_null = null;
    target.tv_all = null;
    target.tv_no_reply = null;
    target.tv_replied = null;
    target.mDrawerlayout = null;

    // Each listener captured the activity, so removing all of them keeps the views from holding it
    // after unbind.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewNoReply.setOnClickListener(null);
    viewNoReply = null;
    viewReplied.setOnClickListener(null);
    viewReplied = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFeedbackAdd.setOnClickListener(null);
    viewFeedbackAdd = null;
    viewScreen.setOnClickListener(null);
    viewScreen = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
  }
}
