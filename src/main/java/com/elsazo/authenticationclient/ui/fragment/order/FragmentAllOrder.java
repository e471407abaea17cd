/*
 * Shows a paged list of all orders and lets the user confirm receipt of an order or cancel one,
 * each after a confirmation dialog. Pull to refresh, an EventBus message containing
 * "updata_order", and a successful receipt or cancel (status "200") reload from page 1. Load more
 * adds one to page. getList replaces the adapter contents for page 1 and appends them for later
 * pages. It also reads the server's nextPage flag into isLoadMore and switches between the list
 * and the empty view. EventBus is registered in init and unregistered in onDestroyView.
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

//全部
public class FragmentAllOrder extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;


    /**
     * Holds every order row loaded so far; its item listener reports both receive and cancel taps
     * by order id.
     */
    AdapterOrder adapterOrder;
    /**
     * One-based page number: page 1 replaces the list, and higher pages are appended.
     */
    int page = 1;
    /**
     * Copied from the server's nextPage flag; while false, load more requests nothing.
     */
    boolean isLoadMore = true;
    /**
     * Lets setVisibleHint start a refresh only on the first time the fragment becomes visible.
     */
    boolean isFirst = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init, so the subscriber goes away with the view whose
        // fields it updates.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpdateListener(String message) {
        // Receives every String posted on the default bus; only messages containing "updata_order"
        // reload from page 1.
        if (!TextUtils.isEmpty(message) && message.contains("updata_order")) {
            isLoadMore = true;
            page = 1;
            getList();
        }
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        adapterOrder = new AdapterOrder(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterOrder.setOnItemClickListener(new AdapterOrder.OnItemClickListener() {
            @Override
            public void OnClick(String orderId) {
                // A tap alone sends nothing; receive runs only when the user submits the
                // confirmation dialog.
                DialogOrderReceive dialog = DialogOrderReceive.newInstance();
                dialog.setOnClickListener(new DialogOrderReceive.OnClickListener() {
                    @Override
                    public void submit() {
                        receive(orderId);
                    }
                });
                // Both the receive and cancel dialogs are shown in the child fragment manager
                // under the same tag "FRAGMENT_ALL_DIALOG".
                if (!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving()) {
                    dialog.show(getChildFragmentManager(), "FRAGMENT_ALL_DIALOG");
                }
            }

            @Override
            public void OnCancel(String orderId) {
                // Cancelling also waits for the user to submit the confirmation dialog before
                // cancelOrder sends the request.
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
                if (isLoadMore) {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = true;
                page = 1;
                getList();
            }
        });

        // init starts a refresh here, and setVisibleHint starts another on first visibility; each
        // one goes through onRefresh, which resets page to 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setVisibleHint(boolean isVisibleToUser) {
        super.setVisibleHint(isVisibleToUser);
        Log.d("login_log2", "isVisible  = " + isVisibleToUser);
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
     * Only the page number is sent, so for page 3 the map is {"page": "3"} and the reply is
     * appended after the rows already held.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        CenterAPI.getInstance().getOrderList(map, BeanOrderList.class, new OnRequestListener() {
            @Override
            public void onError(int code, String message) {
                dismissDialog();
                // A failed later page is asked for again by the next load more.
                if (page > 1) {
                    page--;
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
                BeanOrderList bean = (BeanOrderList) result;
                if (bean.data != null) {
                    // A false value here makes the block below mark load more as finished with no
                    // more data.
                    isLoadMore = bean.data.nextPage;
                    if (bean.data.list != null) {
                        if (page == 1) {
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

                // Runs after both replace and append, so a page 1 reply with zero items shows the
                // empty view.
                if (adapterOrder.getAllData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The receipt request is sent without showing the loading dialog first; a network error only
     * closes it and shows no message.
     */
    private void receive(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        CenterAPI.getInstance().getOrderReceive(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String message) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object result) {
                dismissDialog();
                BeanCurrency beanCurrency = (BeanCurrency) result;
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

    /**
     * A loading dialog is shown before the request, and each callback closes it. Network errors
     * and replies with a status other than "200" show their message in a centered toast.
     */
    private void cancelOrder(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        showDialog();
        CenterAPI.getInstance().getOrderCancel(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String message) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(message);
            }

            @Override
            public void onSuccess(Object result) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) result;
                // On success the whole list reloads through autoRefresh, which resets page to 1.
                if (bean.status.equals("200")) {
                    refreshLayout.autoRefresh();
                } else {
                    UtilsToast.showSingleToast_Center(bean.message);
                }
            }
        });
    }
}
