/*
 * Shows a paged, pull-to-refresh list of orders with status "completed" and an empty view when
 * there are none. getList sends the current page and status to CenterAPI, then replaces the
 * adapter's rows on page 1 or appends them on later pages, and copies the server's nextPage flag
 * into isLoadMore. Page 1 is loaded on the first visible hint, on pull-down, after a successful
 * cancel or receive through autoRefresh, and on any EventBus String containing "updata_order".
 * Item taps open a confirm dialog whose submit calls receive or cancelOrder. init registers with
 * EventBus and onDestroyView unregisters, so the two calls must stay paired.
 */
package com.elsazo.authenticationclient.ui.fragment.order;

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
import com.elsazo.authenticationclient.api.bean.BeanOrderList;
import com.elsazo.authenticationclient.base.BaseFragment;
import com.elsazo.authenticationclient.ui.adapter.AdapterOrder;
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.views.dialog.DialogOrderCancel;
import com.elsazo.authenticationclient.views.dialog.DialogOrderReceive;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能 ：完成订单
 */
public class FragmentCompletedOrder extends BaseFragment {


    /**
     * Hosts both pull-down refresh and load-more; it is hidden while ll_null is shown.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Empty-state view, shown in place of refreshLayout when the adapter ends up with no orders.
     */
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    /**
     * Created in init; getList replaces its rows on page 1 and appends them on any later page.
     */
    AdapterOrder adapterOrder;

    /**
     * Page number sent to the server, starting at 1. Refresh and the update event reset it to 1,
     * load more adds one, and a failed later page takes one back. Example: load more moves it from
     * 2 to 3, the request fails, it returns to 2, and the next load more asks for page 3 again.
     */
    int page = 1;
    /**
     * Holds the nextPage flag from the last successful response; while it is false, onLoadMore
     * requests nothing.
     */
    boolean isLoadMore = true;

    /**
     * Lets setVisibleHint start the first load only once, the first time the tab becomes visible.
     */
    boolean isFirst = true;

    /**
     * Unregisters here to match the register in init, so update events stop reaching this fragment
     * once its views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted on the default EventBus arrives here; only messages containing "updata_order"
     * reload from page 1.
     */
    @Subscribe
    public void onUpdateListener(String message) {
        // Resets paging the same way onRefresh does, but calls getList directly without the
        // refresh animation.
        if (!TextUtils.isEmpty(message) && message.contains("updata_order")) {
            isLoadMore = true;
            page = 1;
            getList();
        }
    }

    @Override
    protected void init() {
        // Registration is what lets onUpdateListener receive posted Strings.
        EventBus.getDefault().register(this);
        adapterOrder = new AdapterOrder(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterOrder.setOnItemClickListener(new AdapterOrder.OnItemClickListener() {
            @Override
            public void OnClick(String orderId) {
                // receive runs only after the user confirms in this dialog's submit.
                DialogOrderReceive dialog = DialogOrderReceive.newInstance();
                dialog.setOnClickListener(new DialogOrderReceive.OnClickListener() {
                    @Override
                    public void submit() {
                        receive(orderId);
                    }
                });
                if (!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving()) {
                    dialog.show(getChildFragmentManager(), "FRAGMENT_ALL_DIALOG");
                }
            }

            @Override
            public void OnCancel(String orderId) {
                // cancelOrder runs only after the user confirms in this dialog's submit.
                DialogOrderCancel cancel = DialogOrderCancel.newInstance();
                cancel.setOnClickListener(new DialogOrderCancel.OnClickListener() {
                    @Override
                    public void submit() {
                        cancelOrder(orderId);
                    }
                });
                if (!cancel.isAdded() && !cancel.isVisible() && !cancel.isRemoving()) {
                    cancel.show(getChildFragmentManager(), "FRAGMENT_ALL_DIALOG");
                }
            }
        });
        recyclerView.setAdapter(adapterOrder);

        // Both callbacks share page and isLoadMore with getList, which reads page again when its
        // response arrives.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Once the server has reported no next page, load more sends no request and page
                // stays where it is.
                if (isLoadMore) {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting isLoadMore here lets load more work again after an earlier list had
                // ended.
                isLoadMore = true;
                page = 1;
                getList();
            }
        });
    }

    /**
     * Posts the order id to the cancel endpoint with the progress dialog shown. A network error
     * shows its msg as a toast, and a non-"200" status shows the server's message.
     */
    private void cancelOrder(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        showDialog();
        CenterAPI.getInstance().getOrderCancel(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int errorCode, String msg) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(msg);
            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanCurrency beanCurrency = (BeanCurrency) data;
                // Status is compared as a string, so a successful response must carry exactly
                // "200".
                if (beanCurrency.status.equals("200")) {
                    refreshLayout.autoRefresh();
                } else {
                    UtilsToast.showSingleToast_Center(beanCurrency.message);
                }
            }
        });
    }


    @Override
    public void setVisibleHint(boolean isVisibleToUser) {
        super.setVisibleHint(isVisibleToUser);

        Log.d("login_log2", "isVisible  = " + isVisibleToUser);
        // After isFirst is cleared, later visibility changes do not reload; refresh then depends
        // on pull-down or the update event.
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
     * Requests the current page of completed orders. Because page is a field, replace versus
     * append is chosen from its value when the response arrives.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("status", "completed");
        CenterAPI.getInstance().getOrderList(map, BeanOrderList.class, new OnRequestListener() {
            @Override
            public void onError(int errorCode, String msg) {
                dismissDialog();
                // A failed later page is asked for again by the next load more.
                if (page > 1) {
                    page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // The empty view is forced only when the adapter has no data list at all, so a
                // failed request leaves any rows already loaded on screen.
                if (adapterOrder.getAllData() == null) {
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanOrderList beanOrderList = (BeanOrderList) data;
                // A response without a data block changes neither isLoadMore nor the rows; a data
                // block with a null list still updates isLoadMore and shows the list.
                if (beanOrderList.data != null) {
                    isLoadMore = beanOrderList.data.nextPage;
                    if (beanOrderList.data.list != null) {
                        // Example: after onRefresh, page is 1 and the new rows replace the old
                        // ones; after one load more, page is 2 and the rows are appended.
                        if (page == 1) {
                            adapterOrder.refresh(beanOrderList.data.list);
                        } else {
                            adapterOrder.loadMore(beanOrderList.data.list);
                        }
                    }
                    refreshLayout.setVisibility(View.VISIBLE);
                    ll_null.setVisibility(View.GONE);
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // With no next page, the footer switches to its no-more-data state as well as
                    // finishing the load.
                    if (!isLoadMore) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // This runs after the branch above, so an empty adapter overrides the visible list
                // set there and shows ll_null instead.
                if (adapterOrder.getAllData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /*****
     签收
     */
    private void receive(String orderId) {
        // Sends only the order id. Unlike cancelOrder, a network error shows no toast.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        CenterAPI.getInstance().getOrderReceive(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int errorCode, String msg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanCurrency beanCurrency = (BeanCurrency) data;
                // Only status "200" counts as success; the list then reloads from page 1
                // through autoRefresh, so no page is appended twice.
                if (beanCurrency.status.equals("200")) {
                    refreshLayout.autoRefresh();
                } else {
                    UtilsToast.showSingleToast_Center(beanCurrency.message);
                }
            }
        });
    }
}
