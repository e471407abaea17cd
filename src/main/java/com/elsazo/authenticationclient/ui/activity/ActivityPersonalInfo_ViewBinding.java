/*
 * Connects ActivityPersonalInfo to its layout. The constructor looks up each required view under a
 * root view, stores it in the activity's fields, and gives the avatar, nickname, address and back
 * views click listeners that call the activity's OnClick. Those four clickable views are also kept
 * here so unbind can detach their listeners; unbind then clears every field and may run only once.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;

public class ActivityPersonalInfo_ViewBinding implements Unbinder {
  private ActivityPersonalInfo target;

  private View ivAvatarView;

  private View tvNicknameView;

  private View tvAddressDetailView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   */
  public ActivityPersonalInfo_ViewBinding(ActivityPersonalInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPersonalInfo_ViewBinding(final ActivityPersonalInfo target, View source) {
    this.target = target;

    // findRequiredView throws when an id is absent, naming the field in the description string, so
    // a layout missing any of these views fails at binding time rather than later with a null
    // field.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'OnClick'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    ivAvatarView = view;
    // The debouncing listener suppresses a repeat click that arrives before the previous one is
    // handled, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'OnClick'");
    target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_detail, "field 'tv_address_detail' and method 'OnClick'");
    target.tv_address_detail = Utils.castView(view, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    tvAddressDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_headquarters = Utils.findRequiredViewAsType(source, R.id.tv_headquarters, "field 'tv_headquarters'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_contract_life = Utils.findRequiredViewAsType(source, R.id.tv_contract_life, "field 'tv_contract_life'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    // The back view has no activity field; only its listener is wired, and its reference is kept
    // for unbind.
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
  public void unbind() {
    ActivityPersonalInfo target = this.target;
    // Clearing target first makes a second unbind throw instead of running again over fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.iv_avatar = null;
    target.tv_nickname = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_province = null;
    target.tv_address_detail = null;
    target.tv_headquarters = null;
    target.tv_state = null;
    target.tv_contract_life = null;
    target.iv_img = null;

    // Listeners are removed from the stored views so the views no longer hold the activity through
    // these inner classes.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    tvAddressDetailView.setOnClickListener(null);
    tvAddressDetailView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
