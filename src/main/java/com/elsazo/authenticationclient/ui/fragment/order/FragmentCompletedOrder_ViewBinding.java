/*
 * Connects FragmentCompletedOrder's three view fields to the views with ids refreshLayout,
 * recyclerView and ll_null in the given view, and clears those fields again in unbind.
 */
package com.elsazo.authenticationclient.ui.fragment.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elsazo.authenticationclient.R;

public class FragmentCompletedOrder_ViewBinding implements Unbinder {
  private FragmentCompletedOrder target;

  public FragmentCompletedOrder_ViewBinding(FragmentCompletedOrder target, View source) {
    this.target = target;

    // If an id is missing from the layout, or its view has another type, the lookup throws and
    // names the field in its message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCompletedOrder target = this.target;
    // unbind may run only once per binding, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of the discarded layout.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_null = null;
  }
}
