/*
 * Assigns FragmentMy's seven view fields from the fragment's root view. It sets a debouncing click
 * listener on each of the seven entries, and each listener forwards to FragmentMy.OnClick. Every
 * lookup is required, so a layout missing any id makes construction throw. unbind() nulls the
 * fields and removes the listeners, and FragmentMy's account callback relies on those nulls to
 * detect a destroyed view; unbind may run only once.
 */
package com.elsazo.authenticationclient.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

/**
 * Binds the account views of FragmentMy and routes the entries' clicks to target.OnClick.
 */
public class FragmentMy_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private FragmentMy target;
  /**
   * The entry views are kept only so that unbind can clear their listeners.
   */
  private View llPersonalInfo;
  private View tvWallet;
  private View tvBusinessAnalysis;
  private View tvShopMaintenance;
  private View tvShareInvitation;
  private View tvGuide;
  private View tvSetting;

  /**
   * source is the fragment's inflated layout. It runs on the UI thread because it touches views.
   */
  @UiThread
  public FragmentMy_ViewBinding(final FragmentMy target, View source) {
    this.target = target;

    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_contract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tv_contract'", TextView.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    // Reused for each entry. Its value is stored in the matching field before the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_personal_info, "method 'OnClick'");
    llPersonalInfo = view;
    // Debouncing keeps a double tap from opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'OnClick'");
    tvWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_analysis, "method 'OnClick'");
    tvBusinessAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_maintenance, "method 'OnClick'");
    tvShopMaintenance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_invitation, "method 'OnClick'");
    tvShareInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide, "method 'OnClick'");
    tvGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'OnClick'");
    tvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this one, or the fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentMy target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, FragmentMy's onSuccess finds tv_person_name null and leaves the views alone.
    target.top_view = null;
    target.iv_avatar = null;
    target.tv_person_name = null;
    target.tv_shop_name = null;
    target.tv_grade = null;
    target.tv_contract = null;
    target.tv_task = null;

    // Each listener captured the fragment, so removing them stops the views from holding it.
    llPersonalInfo.setOnClickListener(null);
    llPersonalInfo = null;
    tvWallet.setOnClickListener(null);
    tvWallet = null;
    tvBusinessAnalysis.setOnClickListener(null);
    tvBusinessAnalysis = null;
    tvShopMaintenance.setOnClickListener(null);
    tvShopMaintenance = null;
    tvShareInvitation.setOnClickListener(null);
    tvShareInvitation = null;
    tvGuide.setOnClickListener(null);
    tvGuide = null;
    tvSetting.setOnClickListener(null);
    tvSetting = null;
  }
}
