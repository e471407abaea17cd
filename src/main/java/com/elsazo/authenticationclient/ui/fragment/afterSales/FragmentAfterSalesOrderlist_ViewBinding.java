/*
 * Binds FragmentAfterSalesOrderlist's refresh layout, recycler view and empty placeholder by id
 * through ButterKnife, writing them into the fragment's fields. unbind sets those fields to null
 * and throws IllegalStateException on a second call.
 */
package com.elsazo.authenticationclient.ui.fragment.afterSales;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elsazo.authenticationclient.R;

public class FragmentAfterSalesOrderlist_ViewBinding implements Unbinder {
  private FragmentAfterSalesOrderlist target;

  @UiThread
  public FragmentAfterSalesOrderlist_ViewBinding(FragmentAfterSalesOrderlist target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the view is absent or of another
    // class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAfterSalesOrderlist target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_null = null;
  }
}
