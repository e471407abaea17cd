/*
 * Shows a page-by-page list of after-sales records whose request carries the status key
 * "succeeded", and lets the user start a refund from any row. Loading runs through the refresh
 * layout. A pull-down or autoRefresh resets the page index to 0 and replaces the adapter data, and
 * a pull-up raises the index and appends. The fields start and isLoadMore carry this paging state
 * between the listener and the getList callbacks. A successful refund, or an EventBus string
 * containing "auditAfterSales", reloads from the first page.
 */
package com.elsazo.authenticationclient.ui.fragment.afterSales;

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

public class FragmentAfterSalesSuccessOrderlist extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    /**
     * Page index sent as post.start. A value of 0 is what makes onSuccess replace the rows instead
     * of appending them.
     */
    int start = 0;
    /**
     * Copied from the reply's nextPage flag. While false, a pull-up sends nothing until a refresh
     * sets it back to true.
     */
    boolean isLoadMore = true;
    /**
     * Guards the one-time first load in setVisibleHint, so it runs at most once per fragment
     * instance.
     */
    boolean isFirst = true;
    AdapterAfterSales adapterAfterSales;

    /**
     * Receives any String posted on the default EventBus while registered. Only events mentioning
     * auditAfterSales reload, and they go through onRefresh, so paging restarts at 0.
     */
    @Subscribe
    public void onUpdateListener(String event) {
        if (!TextUtils.isEmpty(event) && event.contains("auditAfterSales")) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Pairs with the register call in init, so events stop arriving once the view and its bound
     * layout are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        adapterAfterSales = new AdapterAfterSales(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row click builds a new refund dialog, and confirming it sends refund with that
        // row's refundId.
        adapterAfterSales.setOnItemClickListener(new AdapterAfterSales.OnItemClickListener() {
            @Override
            public void OnClick(String refundId) {
                DialogRefund dialog = DialogRefund.newInstance();
                dialog.setOnClickListener(new DialogRefund.OnClickListener() {
                    @Override
                    public void submit() {
                        refund(refundId);
                    }
                });
                // The dialog is shown under the tag FRAGMENT_ALL_DIALOG only when it is not
                // already added, visible or being removed.
                if (!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving()) {
                    dialog.show(getChildFragmentManager(), "FRAGMENT_ALL_DIALOG");
                }
            }
        });
        recyclerView.setAdapter(adapterAfterSales);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    // The index is raised before the request is sent; a failed load-more steps it
                    // back, so the next attempt asks for the same page.
                    start++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more state and restarts at 0, so the reply replaces the list and
                // pull-up paging works again.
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
        // load the list the first time the page becomes visible
        if (isVisible && isFirst) {
            isFirst = false;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Posts a one-entry map with the refundId and keeps the progress dialog up until either
     * callback dismisses it. A status of "200" reloads from page 0 so the row shows its new state.
     * Any other status, or a request error, only shows the message as a toast.
     */
    private void refund(String refundId) {
        Map<String, Object> params = new HashMap<>();
        params.put("refundId", refundId);
        showDialog();
        CenterAPI.getInstance().refundRefund(params, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int stateCode, String error) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(error);
            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) data;
                if (bean.status.equals("200")) {
                    refreshLayout.autoRefresh();
                } else {
                    UtilsToast.showSingleToast_Center(bean.message);
                }
            }
        });

    }

    /**
     * Asks for ten records at the current index, filtered by the status key "succeeded" with its
     * display text in desc. For example, after a refresh and two successful pull-ups, post.start
     * is 2 and post.size is 10.
     */
    private void getList() {
        BeanAfterSalesPost post = new BeanAfterSalesPost();
        post.size = 10;
        post.start = start;

        BeanAfterSalesPost.RefundStatus status = new BeanAfterSalesPost.RefundStatus();
        status.desc = "售后成功";
        status.key = "succeeded";
        post.status = status;

        CenterAPI.getInstance().getAfterSalesList(post, BeanAfterSales.class, new OnRequestListener() {
            @Override
            public void onError(int stateCode, String error) {
                dismissDialog();
                // A failed later page is asked for again by the next load more.
                if (start > 0) {
                    start--;
                }
                // Both finish calls run because this one callback serves both refresh and
                // load-more, and either may be in progress.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // On error the empty view appears only when nothing has loaded yet.
                if (adapterAfterSales.getAllData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                // The cast holds because BeanAfterSales.class is the type passed to
                // getAfterSalesList.
                BeanAfterSales bean = (BeanAfterSales) data;
                if (bean.data != null) {
                    // Set before the adapter update so the finish step below knows whether to
                    // close paging.
                    isLoadMore = bean.data.nextPage;
                    // The else belongs to the start test, so a null list leaves the adapter
                    // unchanged. Start 0 replaces the rows, and any higher start appends them.
                    if (bean.data.list != null) if (start == 0) {
                        adapterAfterSales.refresh(bean.data.list);
                    } else {
                        adapterAfterSales.loadMore(bean.data.list);
                    }

                    // Any non-null data brings the list back, even after an earlier error hid it.
                    // The empty check below can still undo this.
                    refreshLayout.setVisibility(View.VISIBLE);
                    ll_null.setVisibility(View.GONE);
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // With no next page, the footer is put into its no-more-data state.
                    if (!isLoadMore) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // This checks every row the adapter holds, not just this reply. An empty later
                // page keeps earlier rows on screen, while an empty first page swaps in ll_null.
                if (adapterAfterSales.getAllData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }

            }
        });
    }
}
