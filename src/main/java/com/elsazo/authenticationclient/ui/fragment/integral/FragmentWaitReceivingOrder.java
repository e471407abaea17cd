/*
 * Shows a paged list of integral orders with status "receiving" and lets the user confirm receipt
 * of one order. Pull to refresh, an EventBus message containing "updata_integral_order" and a
 * successful receipt each reset start to 0 and call getList. Load more adds one to start and calls
 * getList. The reply replaces the adapter contents when start is 0 and is appended otherwise. The
 * reply also sets isLoadMore from the server's nextPage flag and switches between the list and the
 * empty view. The first load waits until the fragment is first shown, and the EventBus
 * registration made in init is undone in onDestroyView.
 */
package com.elsazo.authenticationclient.ui.fragment.integral;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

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

//待收货
public class FragmentWaitReceivingOrder extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    /**
     * Holds every row loaded so far; getList decides between replacing and appending its data.
     */
    AdapterIntegralOrder adapterOrder;
    /**
     * Page counter sent as "start": 0 asks for the first page and makes the reply replace the
     * list, and each load more adds one.
     */
    int start = 0;
    /**
     * Copied from the server's nextPage flag; while false, load more requests nothing.
     */
    boolean isLoadMore = true;
    /**
     * Lets setVisibleHint start the initial load only on the first time the fragment becomes
     * visible.
     */
    boolean isFirst = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init, so the subscriber goes away with the view whose
        // fields it updates.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus; only messages containing
     * "updata_integral_order" reload from the first page.
     */
    @Subscribe
    public void onUpdateListener(String message) {
        if (!TextUtils.isEmpty(message) && message.contains("updata_integral_order")) {
            isLoadMore = true;
            start = 0;
            getList();
        }
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        adapterOrder = new AdapterIntegralOrder(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A tap on an item sends the receipt request at once, with no confirmation step.
        adapterOrder.setOnItemClickListener(new AdapterIntegralOrder.OnItemClickListener() {
            @Override
            public void OnClick(String orderId) {
                receive(orderId);
            }
        });
        recyclerView.setAdapter(adapterOrder);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    start++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = true;
                start = 0;
                getList();
            }
        });
    }

    @Override
    public void setVisibleHint(boolean isVisibleToUser) {
        super.setVisibleHint(isVisibleToUser);
        Log.d("login_log2", "isVisible  = " + isVisibleToUser);
        // autoRefresh fires onRefresh, which resets start to 0 before calling getList.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_list;
    }

    /**
     * For example, after two load mores start is 2, so the request carries start "2" and status
     * "receiving", and the reply is appended.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        map.put("status", "receiving");
        CenterAPI.getInstance().getGoodsOrderList(map, BeanIntegralOrderList.class, new OnRequestListener() {
            @Override
            public void onError(int code, String message) {
                dismissDialog();
                // A failed later page is asked for again by the next load more.
                if (start > 0) {
                    start--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (adapterOrder.getAllData() == null) {
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Object result) {
                dismissDialog();
                BeanIntegralOrderList bean = (BeanIntegralOrderList) result;
                if (bean.data != null) {
                    // A false value here makes the block below mark load more as finished with no
                    // more data.
                    isLoadMore = bean.data.nextPage;
                    if (bean.data.list != null) {
                        if (start == 0) {
                            adapterOrder.refresh(bean.data.list);
                        } else {
                            adapterOrder.loadMore(bean.data.list);
                        }
                    }
                    refreshLayout.setVisibility(View.VISIBLE);
                    ll_null.setVisibility(View.GONE);
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    if (!isLoadMore) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Runs after both replace and append, so a first page with zero items shows the
                // empty view.
                if (adapterOrder.getAllData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void receive(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        CenterAPI.getInstance().getGoodsOrderReceive(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String message) {
                // A failed receipt only closes the loading dialog; the list is left as it was.
                dismissDialog();
            }

            @Override
            public void onSuccess(Object result) {
                dismissDialog();
                // A successful receipt reloads from the first page, so the rows match the server's
                // current state.
                isLoadMore = true;
                start = 0;
                getList();
            }
        });
    }
}
