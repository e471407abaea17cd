/*
 * Binds ActivityWithdrawal to its layout. It fills the balance, bank-card, amount and
 * withdrawal-button fields by id and sends clicks on five views to the activity's single OnClick,
 * passing the clicked view. Each clickable view is also kept in a field here, so unbind can remove
 * every listener and null the activity's fields afterwards.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivityWithdrawal_ViewBinding implements Unbinder {
  private ActivityWithdrawal target;

  private View cvWithdrawalView;

  private View ivBackView;

  private View rlBankCardView;

  private View tvRecordView;

  private View tvAllWithdrawalView;

  /**
   * Binds against the decor view, so this must run after the content view is set.
   */
  public ActivityWithdrawal_ViewBinding(ActivityWithdrawal target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWithdrawal_ViewBinding(final ActivityWithdrawal target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.ll_bank_card_null = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_null, "field 'll_bank_card_null'", LinearLayout.class);
    target.tv_bank_card_num = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_num, "field 'tv_bank_card_num'", TextView.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.et_withdrawal_amount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_amount, "field 'et_withdrawal_amount'", EditText.class);
    // cv_withdrawal is both a field and a click target, so it is found once, cast to CardView for
    // the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.cv_withdrawal, "field 'cv_withdrawal' and method 'OnClick'");
    target.cv_withdrawal = Utils.castView(view, R.id.cv_withdrawal, "field 'cv_withdrawal'", CardView.class);
    cvWithdrawalView = view;
    // The debouncing listener filters rapid repeated clicks before calling OnClick with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // iv_back, rl_bank_card, tv_record and tv_all_withdrawal are click targets only; no activity
    // field refers to them, so only this binder keeps them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'OnClick'");
    rlBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'OnClick'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawal, "method 'OnClick'");
    tvAllWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityWithdrawal target = this.target;
    // unbind runs once; after target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.tv_balance = null;
    target.ll_bank_card_null = null;
    target.tv_bank_card_num = null;
    target.tv_bind = null;
    target.et_withdrawal_amount = null;
    target.cv_withdrawal = null;

    // All five listeners are removed, including those on views the activity never held.
    cvWithdrawalView.setOnClickListener(null);
    cvWithdrawalView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlBankCardView.setOnClickListener(null);
    rlBankCardView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvAllWithdrawalView.setOnClickListener(null);
    tvAllWithdrawalView = null;
  }
}
