/*
 * Connects FragmentAllOrder's three view fields to the views in its inflated layout, then clears
 * them again. The constructor looks up each id under source; unbind sets every field back to null.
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

public class FragmentAllOrder_ViewBinding implements Unbinder {
  private FragmentAllOrder target;

  @UiThread
  public FragmentAllOrder_ViewBinding(FragmentAllOrder target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view has another type, and names the field
    // in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAllOrder target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_null = null;
  }
}
