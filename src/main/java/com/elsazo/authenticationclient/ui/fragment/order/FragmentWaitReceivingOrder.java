/*
 * Shows the paged list of orders with status "receiving", with the same confirm-receipt and cancel
 * actions as the pending list. Pulling down, the first visible moment or an "updata_order" bus
 * message resets page to 1 and calls getList. Pulling up requests the next page while the server's
 * nextPage flag allows it. getList replaces the rows on page 1 and appends them on later pages,
 * then shows either the list or the empty view. Confirm and cancel requests reload the list
 * through autoRefresh when the server answers "200".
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

/*待收货*/
public class FragmentWaitReceivingOrder extends BaseFragment {


    /**
     * UI相关
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    /**
     * 参数相关
     */
    AdapterOrder adapterOrder;
    /**
     * Page number sent with the next list request; at 1 the response replaces the adapter's rows,
     * otherwise it is appended.
     */
    int page = 1;
    /**
     * Copied from the server's nextPage after each successful response; while false, pulling up
     * changes nothing.
     */
    boolean isLoadMore = true;
    /**
     * Cleared on the first visible call so that only that call triggers the automatic load.
     */
    boolean isFirst = true;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in init; EventBus throws on a repeated registration of the same
        // object, so the two calls must stay paired.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpdateListener(String msg) {
        // Receives every String posted on the bus; the case-sensitive contains test means
        // "Update_order_num" does not match "updata_order".
        if (!TextUtils.isEmpty(msg) && msg.contains("updata_order")) {
            // Resets paging like onRefresh but requests directly, without the pull-down animation.
            isLoadMore = true;
            page = 1;
            getList();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        adapterOrder = new AdapterOrder(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterOrder.setOnItemClickListener(new AdapterOrder.OnItemClickListener() {
            @Override
            public void OnClick(final String orderId) {
                final DialogOrderReceive dialogOrderReceive = DialogOrderReceive.newInstance();
                dialogOrderReceive.setOnClickListener(new DialogOrderReceive.OnClickListener() {

                    @Override
                    public void submit() {
                        receive(orderId);
                    }
                });
                if (!dialogOrderReceive.isAdded() && !dialogOrderReceive.isVisible() && !dialogOrderReceive.isRemoving()) {
                    dialogOrderReceive.show(getChildFragmentManager(), "FRAGMENT_ALL_DIALOG");
                }
            }

            @Override
            public void OnCancel(final String orderId) {
                // Cancellation is sent only after the user confirms it in this dialog.
                DialogOrderCancel dialog = DialogOrderCancel.newInstance();
                dialog.setOnClickListener(new DialogOrderCancel.OnClickListener() {
                    @Override
                    public void submit() {
                        cancelOrder(orderId);
                    }
                });
                if (!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving()) {
                    dialog.show(getChildFragmentManager(), "FRAGMENT_ALL_DIALOG");
                }
            }
        });
        recyclerView.setAdapter(adapterOrder);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, page 3 becomes 4 here before getList reads it; if that request
                // fails, onError returns page to 3.
                if (isLoadMore) {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Paging is reset first so that the response counts as page 1 and replaces the
                // rows.
                isLoadMore = true;
                page = 1;
                getList();
            }
        });

    }

    /*撤销订单*/
    private void cancelOrder(String orderId) {

        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // Loading dialog that both callbacks dismiss.
        showDialog();
        CenterAPI.getInstance().getOrderCancel(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(msg);
            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) data;
                // Success is the string "200" only; other statuses show the server's message and
                // leave the list as it is.
                if (bean.status.equals("200")) {
                    refreshLayout.autoRefresh();
                } else {
                    UtilsToast.showSingleToast_Center(bean.message);
                }

            }
        });
    }

    @Override
    public void setVisibleHint(boolean isVisibleToUser) {
        super.setVisibleHint(isVisibleToUser);
        Log.d("login_log2", "isVisible  = " + isVisibleToUser);
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            // The initial load runs through autoRefresh, which calls onRefresh and shows the
            // header animation.
            refreshLayout.autoRefresh();
        }
    }

    /*获取订单列表*/
    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        // Selects the orders the server returns for this tab; the page goes as a decimal string
        // such as "2".
        params.put("status", "receiving");
        CenterAPI.getInstance().getOrderList(params, BeanOrderList.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                // A failed later page is asked for again by the next load more.
                if (page > 1) {
                    page--;
                }
                // Stops both indicators, since either a pull-down or a pull-up may have started
                // this request.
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
            public void onSuccess(Object data) {
                dismissDialog();
                BeanOrderList bean = (BeanOrderList) data;
                if (bean.data != null) {
                    isLoadMore = bean.data.nextPage;
                    if (bean.data.list != null) {
                        // Unlike the pending list, page 1 here updates only the rows and posts no
                        // count.
                        if (page == 1) {
                            adapterOrder.refresh(bean.data.list);
                        } else {
                            adapterOrder.loadMore(bean.data.list);
                        }
                    }
                    // Any response with data shows the list; the empty check below can hide it
                    // again.
                    refreshLayout.setVisibility(View.VISIBLE);
                    ll_null.setVisibility(View.GONE);
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // With no next page, the footer shows its no-more-data state and no further
                    // load more is offered.
                    if (!isLoadMore) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Runs even when bean.data was null, so a successful response that leaves the
                // adapter empty shows the empty view.
                if (adapterOrder.getAllData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /*接收订单*/
    private void receive(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // No loading dialog is shown before this request; a network failure gives no message to
        // the user.
        CenterAPI.getInstance().getOrderReceive(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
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
