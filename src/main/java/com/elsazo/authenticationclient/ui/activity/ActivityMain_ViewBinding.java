/*
 * Connects an ActivityMain to the views of its layout. The constructor finds the pager and four
 * LinearLayout items in a root view and stores them in the activity's fields. It also sends clicks
 * on each item to the activity's single OnClick. unbind reverses this by clearing those fields and
 * removing the listeners, and it may run only once per binding.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.views.NoScrollViewPager;

public class ActivityMain_ViewBinding implements Unbinder {
  private ActivityMain target;

  /**
   * These references are kept apart from the activity's fields so that unbind can still remove
   * each item's listener after it has nulled those fields; the other three item references work
   * the same way.
   */
  private View llItem1ViewRef;

  private View llItem2ViewRef;

  private View llItem3ViewRef;

  private View llItem4ViewRef;

  public ActivityMain_ViewBinding(ActivityMain target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMain_ViewBinding(final ActivityMain target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.noScrollViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    View view;
    // The description string is what the lookup reports if the id is missing or has the wrong
    // type, and it names both the field and the click method this view serves.
    view = Utils.findRequiredView(source, R.id.ll_item_1, "field 'll_item_1' and method 'OnClick'");
    target.ll_item_1 = Utils.castView(view, R.id.ll_item_1, "field 'll_item_1'", LinearLayout.class);
    llItem1ViewRef = view;
    // The debounced listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_2, "field 'll_item_2' and method 'OnClick'");
    target.ll_item_2 = Utils.castView(view, R.id.ll_item_2, "field 'll_item_2'", LinearLayout.class);
    llItem2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_3, "field 'll_item_3' and method 'OnClick'");
    target.ll_item_3 = Utils.castView(view, R.id.ll_item_3, "field 'll_item_3'", LinearLayout.class);
    llItem3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_4, "field 'll_item_4' and method 'OnClick'");
    target.ll_item_4 = Utils.castView(view, R.id.ll_item_4, "field 'll_item_4'", LinearLayout.class);
    llItem4ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityMain target = this.target;
    // Because target is nulled on the first call, a second unbind fails here instead of calling
    // into listener references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.ll_item_1 = null;
    target.ll_item_2 = null;
    target.ll_item_3 = null;
    target.ll_item_4 = null;

    llItem1ViewRef.setOnClickListener(null);
    llItem1ViewRef = null;
    llItem2ViewRef.setOnClickListener(null);
    llItem2ViewRef = null;
    llItem3ViewRef.setOnClickListener(null);
    llItem3ViewRef = null;
    llItem4ViewRef.setOnClickListener(null);
    llItem4ViewRef = null;
  }
}
