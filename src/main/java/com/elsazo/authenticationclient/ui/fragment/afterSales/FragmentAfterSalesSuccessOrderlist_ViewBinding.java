/*
 * Binds the success-list fragment's three view fields to views in an inflated layout and clears
 * them on unbind. The fields stay null until this constructor runs.
 */
package com.elsazo.authenticationclient.ui.fragment.afterSales;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elsazo.authenticationclient.R;

public class FragmentAfterSalesSuccessOrderlist_ViewBinding implements Unbinder {
  private FragmentAfterSalesSuccessOrderlist target;

  /**
   * Each lookup needs a view with that id and type. Otherwise Butterknife throws, and the message
   * names the quoted field.
   */
  public FragmentAfterSalesSuccessOrderlist_ViewBinding(FragmentAfterSalesSuccessOrderlist target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  /**
   * Nulls the fields so the fragment keeps no views. A second call finds target null and throws.
   */
  @Override
  public void unbind() {
    FragmentAfterSalesSuccessOrderlist target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_null = null;
  }
}
