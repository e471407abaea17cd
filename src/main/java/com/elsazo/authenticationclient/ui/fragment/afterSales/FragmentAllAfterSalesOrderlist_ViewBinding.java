/*
 * Binds the all-records fragment's three view fields to an inflated layout and clears them on
 * unbind. The fields stay null until this constructor runs.
 */
package com.elsazo.authenticationclient.ui.fragment.afterSales;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elsazo.authenticationclient.R;

public class FragmentAllAfterSalesOrderlist_ViewBinding implements Unbinder {
  private FragmentAllAfterSalesOrderlist target;

  /**
   * Each lookup throws an exception naming the field when the id is absent or the view has another
   * type.
   */
  public FragmentAllAfterSalesOrderlist_ViewBinding(FragmentAllAfterSalesOrderlist target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  /**
   * Clears the fields. Calling it again throws, since the target was already dropped.
   */
  @Override
  public void unbind() {
    FragmentAllAfterSalesOrderlist target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_null = null;
  }
}
