/*
 * Connects FragmentCompletedOrder's three view fields to the views in its inflated layout, then
 * clears them again. The constructor looks up each id under source; unbind sets every field back
 * to null.
 */
package com.elsazo.authenticationclient.ui.fragment.integral;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elsazo.authenticationclient.R;

public class FragmentCompletedOrder_ViewBinding implements Unbinder {
  private FragmentCompletedOrder target;

  @UiThread
  public FragmentCompletedOrder_ViewBinding(FragmentCompletedOrder target, View source) {
    this.target = target;

    // Throws if the id cannot be found under source or the view is not of the expected type, and
    // names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCompletedOrder target = this.target;
    // Because target is cleared on the first unbind, any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_null = null;
  }
}
