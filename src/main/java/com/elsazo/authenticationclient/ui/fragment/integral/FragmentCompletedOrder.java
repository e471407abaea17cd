/*
 * Shows the paged list of integral orders with status "completed", with pull-to-refresh, load-more
 * and a receipt action on each row. Unlike the all-orders list, init here only wires views and
 * listeners. The first request therefore comes from setVisibleHint, a bus string with the reload
 * marker, or a pull-down. Every reload sets start to 0 and isLoadMore to true before getList,
 * while load-more increments start first. getList's callback replaces or appends adapter rows and
 * switches between the list and the empty placeholder.
 */
package com.elsazo.authenticationclient.ui.fragment.integral;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.bean.BeanIntegralOrderList;
import com.elsazo.authenticationclient.base.BaseFragment;
import com.elsazo.authenticationclient.ui.adapter.AdapterIntegralOrder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentCompletedOrder extends BaseFragment {

    /**
     * Filled by FragmentCompletedOrder_ViewBinding, and set back to null when that binding is
     * unbound.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    AdapterIntegralOrder adapterOrder;

    /**
     * Zero-based page index shared by every request path. When it is 0 the reply replaces the
     * rows; otherwise the reply is appended.
     */
    int start = 0;
    /**
     * Holds the nextPage flag from the last reply; load-more is skipped while it is false.
     */
    boolean isLoadMore = true;
    /**
     * Makes the first visible report the only one that refreshes automatically.
     */
    boolean isFirst = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in init; without it the bus keeps this fragment and still calls
        // onUpdateListener after its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus事件监听
     */
    @Subscribe
    public void onUpdateListener(String s) {
        // Any posted string that contains the marker restarts the list from page 0; other strings
        // are ignored.
        if (!TextUtils.isEmpty(s) && s.contains("updata_integral_order")) {
            isLoadMore = true;
            start = 0;
            getList();
        }
    }

    @Override
    protected void init() {
        // Registering the same object again before onDestroyView makes EventBus throw.
        EventBus.getDefault().register(this);
        adapterOrder = new AdapterIntegralOrder(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The tapped row's order id goes to receive, whose success reloads this list.
        adapterOrder.setOnItemClickListener(new AdapterIntegralOrder.OnItemClickListener() {
            @Override
            public void OnClick(String orderId) {
                receive(orderId);
            }
        });
        recyclerView.setAdapter(adapterOrder);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last reply had no next page nothing is sent, and start is left
                // unchanged.
                if (isLoadMore) {
                    start++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // For example, a pull-down at start 4 sends page 0, whose reply then replaces all
                // rows.
                isLoadMore = true;
                start = 0;
                getList();
            }
        });
    }

    /**
     * 接口：已签收列表
     */
    private void getList() {
        Map<String, Object> paras = new HashMap<>();
        paras.put("start", start + "");
        // The server filters by this value; the all-orders list sends no status and the pending
        // list sends "undelivered".
        paras.put("status", "completed");
        CenterAPI.getInstance().getGoodsOrderList(paras,
                BeanIntegralOrderList.class, new OnRequestListener() {
                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        dismissDialog();
                        // A failed later page is asked for again by the next load more.
                        if (start > 0) {
                            // For example, a load-more that moved start from 1 to 2 and then
                            // failed puts it back to 1.
                            start--;
                        }
                        //下拉刷新关闭
                        if (refreshLayout != null) {
                            // Both indicators are closed because either a pull-down or a load-more
                            // may have started this request.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Only null adapter data brings up the placeholder; rows that were already
                        // loaded stay on screen.
                        if (adapterOrder.getAllData() == null) {
                            refreshLayout.setVisibility(View.GONE);
                            ll_null.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        dismissDialog();
                        BeanIntegralOrderList bean = (BeanIntegralOrderList) obj;
                        // A reply without data leaves isLoadMore and the rows unchanged.
                        if (bean.data != null) {
                            //是否有下页
                            isLoadMore = bean.data.nextPage;
                            //列表数据
                            if (bean.data.list != null) {
                                // A first page replaces the rows, so an order that moved out of
                                // this status after a reload disappears.
                                if (start == 0) {
                                    adapterOrder.refresh(bean.data.list);
                                } else {
                                    adapterOrder.loadMore(bean.data.list);
                                }
                            }
                            refreshLayout.setVisibility(View.VISIBLE);
                            ll_null.setVisibility(View.GONE);
                        }
                        //下拉刷新关闭
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            if (!isLoadMore) {
                                // Switches the footer to no-more-data once the server reports no
                                // next page.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // Checked after the reply is applied, so an empty first page shows the
                        // placeholder instead of an empty list.
                        if (adapterOrder.getAllData().size() == 0) {
                            refreshLayout.setVisibility(View.GONE);
                            ll_null.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 接口：订单签收
     */
    private void receive(String orderId) {
        Map<String, Object> paras = new HashMap<>();
        paras.put("orderId", orderId);
        // A failure only closes the dialog; a success reloads from page 0 so the list reflects the
        // new order state.
        CenterAPI.getInstance().getGoodsOrderReceive(paras,
                BeanCurrency.class, new OnRequestListener() {
                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        dismissDialog();
                        isLoadMore = true;
                        start = 0;
                        getList();
                    }
                });

    }

    //页面是否可见
    @Override
    public void setVisibleHint(boolean isVisible) {
        super.setVisibleHint(isVisible);
        Log.d("login_log2", "isVisible  = " + isVisible);
        // init does not refresh, so unless an event or pull-down came first, this call makes the
        // first request.
        if (isVisible && isFirst) {
            isFirst = false;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public int getLayoutResId() {
        // Shared with the other order lists, so the layout must provide refreshLayout,
        // recyclerView and ll_null.
        return R.layout.fragment_order_list;
    }

}
