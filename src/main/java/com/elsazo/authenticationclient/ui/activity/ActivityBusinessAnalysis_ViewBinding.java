/*
 * Binds the business analysis screen by looking up its views by id and writing them into the
 * activity's fields: the header spacer, the period label, seven figure labels, the list and the
 * shop selector. Clicks on the shop selector, the back icon and the time row all go to the
 * activity's single OnClick, which tells them apart by view id. Each click view is also kept here
 * so unbind can clear both the activity's fields and the listeners, and unbind throws if called
 * twice.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivityBusinessAnalysis_ViewBinding implements Unbinder {
  private ActivityBusinessAnalysis target;

  private View tvSelectShopView;

  private View ivBackView;

  private View llTimeView;

  public ActivityBusinessAnalysis_ViewBinding(ActivityBusinessAnalysis target) {
    // Uses the decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityBusinessAnalysis_ViewBinding(final ActivityBusinessAnalysis target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_turnover_money = Utils.findRequiredViewAsType(source, R.id.tv_turnover_money, "field 'tv_turnover_money'", TextView.class);
    target.tv_transactions_num = Utils.findRequiredViewAsType(source, R.id.tv_transactions_num, "field 'tv_transactions_num'", TextView.class);
    target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    target.tv_gross_profit = Utils.findRequiredViewAsType(source, R.id.tv_gross_profit, "field 'tv_gross_profit'", TextView.class);
    target.tv_gredit = Utils.findRequiredViewAsType(source, R.id.tv_gredit, "field 'tv_gredit'", TextView.class);
    target.tv_face_to_face = Utils.findRequiredViewAsType(source, R.id.tv_face_to_face, "field 'tv_face_to_face'", TextView.class);
    target.tv_online_pay = Utils.findRequiredViewAsType(source, R.id.tv_online_pay, "field 'tv_online_pay'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The shop selector is both a field and a click target, so it is found once as a plain view
    // and then cast to TextView. castView throws if the element at that id is some other type.
    view = Utils.findRequiredView(source, R.id.tv_select_shop, "field 'tv_select_shop' and method 'OnClick'");
    target.tv_select_shop = Utils.castView(view, R.id.tv_select_shop, "field 'tv_select_shop'", TextView.class);
    tvSelectShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back icon and the time row are click targets only, and the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'OnClick'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityBusinessAnalysis target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.tv_time = null;
    target.tv_turnover_money = null;
    target.tv_transactions_num = null;
    target.tv_cost = null;
    target.tv_gross_profit = null;
    target.tv_gredit = null;
    target.tv_face_to_face = null;
    target.tv_online_pay = null;
    target.recyclerView = null;
    // Nulling the fields lets the activity's views be released even if the activity object lives
    // on.
    target.tv_select_shop = null;

    // Each anonymous listener captures the activity, so removing it keeps a surviving view from
    // holding the activity reachable.
    tvSelectShopView.setOnClickListener(null);
    tvSelectShopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
