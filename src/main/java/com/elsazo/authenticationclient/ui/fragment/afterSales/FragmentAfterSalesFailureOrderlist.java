/*
 * Shows a paged, pull-to-refresh list of after-sales orders whose status key is "defeated", with a
 * placeholder when nothing is loaded. A refresh sets the page counter to zero and replaces the
 * adapter's items, while a load more raises the counter and appends. getList's callbacks close the
 * refresh layout and choose between the list and the placeholder. The first visible hint, an
 * EventBus string containing "auditAfterSales" and a successful refund each call autoRefresh,
 * which runs that same refresh path. Tapping an item opens a refund confirmation, and its submit
 * posts the refund.
 */
package com.elsazo.authenticationclient.ui.fragment.afterSales;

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
import com.elsazo.authenticationclient.api.bean.BeanAfterSales;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.post.BeanAfterSalesPost;
import com.elsazo.authenticationclient.base.BaseFragment;
import com.elsazo.authenticationclient.ui.adapter.AdapterAfterSales;
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.views.dialog.DialogRefund;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentAfterSalesFailureOrderlist extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    AdapterAfterSales adapterAfterSales;
    /**
     * Page counter sent as the request's start; it rises by one per page and is not an item
     * offset.
     */
    int start = 0;
    /**
     * Holds the server's nextPage flag from the last successful response; load more does nothing
     * while it is false, until a refresh sets it back to true.
     */
    boolean isLoadMore = true;
    /**
     * Lets only the first visible hint start the initial load.
     */
    boolean isFirst = true;

    @Subscribe
    public void onUpdateListener(String key) {
        if (!TextUtils.isEmpty(key)) {
            if (key.contains("auditAfterSales")) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init; EventBus rejects registering the same subscriber
        // twice, so the two calls must stay paired.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        adapterAfterSales = new AdapterAfterSales(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterAfterSales.setOnItemClickListener(new AdapterAfterSales.OnItemClickListener() {
            @Override
            public void OnClick(String refundId) {
                // A new dialog is built for each tap, and its submit captures the tapped item's
                // refundId.
                DialogRefund dialogRefund = DialogRefund.newInstance();
                dialogRefund.setOnClickListener(new DialogRefund.OnClickListener() {
                    @Override
                    public void submit() {
                        refund(refundId);
                    }
                });
                if (!dialogRefund.isAdded() && !dialogRefund.isVisible() && !dialogRefund.isRemoving()) {
                    dialogRefund.show(getChildFragmentManager(), "FRAGMENT_ALL_DIALOG");
                }
            }
        });
        recyclerView.setAdapter(adapterAfterSales);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    // The page counter goes up before the request is sent, and a failed request
                    // rolls it back.
                    start++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the counter and the flag before the request makes it fetch page zero,
                // whose success replaces the list instead of appending.
                isLoadMore = true;
                start = 0;
                getList();
            }
        });
    }

    @Override
    public void setVisibleHint(boolean isVisible) {
        super.setVisibleHint(isVisible);
        Log.d("login_log2", "isVisible  = " + isVisible);
        if (isVisible && isFirst) {
            isFirst = false;
            // autoRefresh plays the refresh animation and fires onRefresh, so the first load goes
            // through the same path as a pull.
            refreshLayout.autoRefresh();
        }
    }

    private void refund(String refundId) {
        Map map = new HashMap<>();
        map.put("refundId", refundId);
        // The progress dialog is closed in both callbacks, and a success with status "200" reloads
        // the list from page zero.
        showDialog();
        CenterAPI.getInstance().refundRefund(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(msg);
            }

            @Override
            public void onSuccess(Object obj) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) obj;
                if (bean.status.equals("200")) {
                    refreshLayout.autoRefresh();
                } else {
                    UtilsToast.showSingleToast_Center(bean.message);
                }
            }
        });
    }

    private void getList() {
        BeanAfterSalesPost post = new BeanAfterSalesPost();
        // Ten items per request; after a refresh and two load mores, start is 2 here.
        post.size = 10;
        post.start = start;
        BeanAfterSalesPost.RefundStatus status = new BeanAfterSalesPost.RefundStatus();
        status.desc = "售后失败";
        // The server filters the list by this key, and desc is sent along with it.
        status.key = "defeated";
        post.status = status;


        // A direct call to getList() opens no progress dialog, so dismissDialog() here only closes
        // the one refund() shows.
        CenterAPI.getInstance().getAfterSalesList(post, BeanAfterSales.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                // A failed later page is asked for again by the next load more.
                if (start > 0) {
                    start--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // After an error, an empty adapter swaps the list for the placeholder; rows
                // already shown stay visible.
                if (adapterAfterSales.getAllData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                dismissDialog();
                BeanAfterSales bean = (BeanAfterSales) obj;
                if (bean.data != null) {
                    // A response without data leaves this flag, the items and the visibility
                    // unchanged, and only the finish calls below run.
                    isLoadMore = bean.data.nextPage;
                    if (bean.data.list != null) {
                        // Page zero replaces the adapter's contents, so rows left from an earlier
                        // load are dropped; later pages append.
                        if (start == 0) {
                            adapterAfterSales.refresh(bean.data.list);
                        } else {
                            adapterAfterSales.loadMore(bean.data.list);
                        }
                    }
                    refreshLayout.setVisibility(View.VISIBLE);
                    ll_null.setVisibility(View.GONE);
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Tells the layout's footer that there is no more data to load.
                    if (!isLoadMore) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // This check also runs after a success, so a page zero with an empty list ends on
                // the placeholder.
                if (adapterAfterSales.getAllData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_list;
    }
}
