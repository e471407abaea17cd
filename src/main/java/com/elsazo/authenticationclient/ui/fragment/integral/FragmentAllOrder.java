/*
 * Shows one paged list of integral orders with pull-to-refresh and load-more, and lets a row
 * confirm receipt of its order. Every reload path resets start to 0 and isLoadMore to true, then
 * calls getList. These paths are a pull-down, the first time the page is reported visible, a bus
 * string carrying the reload marker, and a successful receipt. Load-more instead advances start
 * before calling getList. getList sends only the page index, with no status filter. Its callback
 * decides whether the adapter rows are replaced or appended, and whether the list or the empty
 * placeholder is shown. The fields start and isLoadMore are shared state across all of these
 * paths.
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

public class FragmentAllOrder extends BaseFragment {

    /**
     * Filled by FragmentAllOrder_ViewBinding from the layout, and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    AdapterIntegralOrder adapterOrder;

    /**
     * Zero-based page index sent as the start parameter. When it is 0 the next reply replaces the
     * rows; any higher value makes the reply be appended.
     */
    int start = 0;
    /**
     * Copies the server's nextPage flag from the last successful reply; while it is false,
     * load-more sends no request.
     */
    boolean isLoadMore = true;
    /**
     * Stays true until the page is first reported visible, so setVisibleHint starts only one
     * automatic refresh.
     */
    boolean isFirst = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in init; without it the bus would keep this fragment and keep
        // delivering events to its destroyed views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus事件监听
     */
    @Subscribe
    public void onUpdateListener(String s) {
        // Matches by substring, so any posted string containing the marker reloads from page 0;
        // strings without it are ignored.
        if (!TextUtils.isEmpty(s) && s.contains("updata_integral_order")) {
            isLoadMore = true;
            start = 0;
            getList();
        }
    }

    @Override
    protected void init() {
        // EventBus throws if the same object registers twice, so each init must be followed by
        // onDestroyView before init runs again.
        EventBus.getDefault().register(this);
        adapterOrder = new AdapterIntegralOrder(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A row's action passes its order id to receive, which reloads the list once the server
        // confirms.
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
                // start is raised only when a request actually follows, so the index keeps
                // matching the pages that were asked for.
                if (isLoadMore) {
                    start++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // For example, after three load-mores start is 3; a pull-down sets it back to 0,
                // so the reply replaces all rows.
                isLoadMore = true;
                start = 0;
                getList();
            }
        });
        // Starts the first load as soon as the views are wired; autoRefresh plays the header
        // animation and calls onRefresh above.
        refreshLayout.autoRefresh();
    }

    //页面是否可见
    @Override
    public void setVisibleHint(boolean isVisible) {
        super.setVisibleHint(isVisible);
        Log.d("login_log2", "isVisible  = " + isVisible);
        // Only the first visible report refreshes; later reports keep the rows already loaded.
        if (isVisible && isFirst) {
            isFirst = false;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 接口：订单签收
     */
    private void receive(String orderId) {
        Map<String, Object> paras = new HashMap<>();
        paras.put("orderId", orderId);
        // On failure only the dialog is closed and the rows stay as they were. On success the list
        // reloads from page 0 so the order's new state is shown.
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

    /**
     * 接口：订单列表
     */
    private void getList() {
        Map<String, Object> paras = new HashMap<>();
        // The index is sent as a decimal string, e.g. page 2 becomes "2".
        paras.put("start", start + "");
        CenterAPI.getInstance().getGoodsOrderList(paras,
                BeanIntegralOrderList.class, new OnRequestListener() {
                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        dismissDialog();
                        // A failed later page is asked for again by the next load more.
                        if (start > 0) {
                            start--;
                        }
                        //下拉刷新关闭
                        if (refreshLayout != null) {
                            // Both indicators are closed because the failed request may have come
                            // from either a pull-down or a load-more.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Only null adapter data switches to the placeholder here, so rows already
                        // shown remain visible after a failed request.
                        if (adapterOrder.getAllData() == null) {
                            refreshLayout.setVisibility(View.GONE);
                            ll_null.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        dismissDialog();
                        BeanIntegralOrderList bean = (BeanIntegralOrderList) obj;
                        // If the reply carries no data, isLoadMore and the rows are left
                        // unchanged, and only the indicators below are closed.
                        if (bean.data != null) {
                            //是否有下页
                            isLoadMore = bean.data.nextPage;
                            //列表数据
                            if (bean.data.list != null) {
                                // For example, start 0 replaces every row, while start 2 appends
                                // the third page after the rows from pages 0 and 1.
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
                                // Puts the footer into its no-more-data state once the server
                                // reports no next page.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // This runs after the reply is applied, so a first page that comes back
                        // empty hides the list and shows the placeholder.
                        if (adapterOrder.getAllData().size() == 0) {
                            refreshLayout.setVisibility(View.GONE);
                            ll_null.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        // All three order lists use this layout, so it must contain the refreshLayout,
        // recyclerView and ll_null ids.
        return R.layout.fragment_order_list;
    }

}
