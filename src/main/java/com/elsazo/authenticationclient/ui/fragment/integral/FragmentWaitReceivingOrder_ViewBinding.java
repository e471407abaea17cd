/*
 * Fills the three view fields of FragmentWaitReceivingOrder from the inflated layout by id, and
 * clears them again on unbind.
 */
package com.elsazo.authenticationclient.ui.fragment.integral;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elsazo.authenticationclient.R;

public class FragmentWaitReceivingOrder_ViewBinding implements Unbinder {
  private FragmentWaitReceivingOrder target;

  /**
   * findRequiredViewAsType fails with an exception if a view id is missing or has another type, so
   * the layout must hold all three views.
   */
  public FragmentWaitReceivingOrder_ViewBinding(FragmentWaitReceivingOrder target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentWaitReceivingOrder target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails fast.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_null = null;
  }
}
