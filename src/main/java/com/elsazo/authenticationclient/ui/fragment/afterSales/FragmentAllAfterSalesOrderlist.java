/*
 * Shows a page-by-page list of after-sales records and lets the user start a refund from any row.
 * Its request sets only size and start, with no status. A pull-down or autoRefresh resets the page
 * index to 0 and replaces the adapter data, while a pull-up raises the index and appends. The
 * fields start and isLoadMore carry this state between the listener and the getList callbacks. A
 * load is started both at the end of init and on first visibility. A successful refund, or an
 * EventBus string containing "auditAfterSales", reloads from the first page.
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

public class FragmentAllAfterSalesOrderlist extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    /**
     * Page index sent as post.start. When it is 0, onSuccess replaces the rows instead of
     * appending them.
     */
    int start = 0;
    /**
     * Mirrors the last reply's nextPage flag, and a refresh resets it to true.
     */
    boolean isLoadMore = true;
    /**
     * Stays true until the page first becomes visible.
     */
    boolean isFirst = true;

    AdapterAfterSales adapterAfterSales;

    /**
     * Any String on the default EventBus arrives here while registered. Strings mentioning
     * auditAfterSales restart paging through onRefresh.
     */
    @Subscribe
    public void onUpdateListener(String event) {
        if (!TextUtils.isEmpty(event) && event.contains("auditAfterSales")) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Pairs with the register call in init and ends event delivery when the view goes away.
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
        // Builds a fresh refund dialog for each click, and its submit sends the clicked row's
        // refundId.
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
                if (!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving())
                    dialog.show(getChildFragmentManager(), "FRAGMENT_ALL_DIALOG");
            }
        });
        recyclerView.setAdapter(adapterAfterSales);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    // Raised before the request; a failed load-more rolls it back.
                    start++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at 0 with isLoadMore true makes the reply replace the list and
                // reopens pull-up paging.
                isLoadMore = true;
                start = 0;
                getList();
            }
        });

        // Starts a first load as soon as the views are set up, separately from the first-visible
        // load in setVisibleHint.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setVisibleHint(boolean isVisible) {
        super.setVisibleHint(isVisible);
        Log.d("login_log2","isVisible  = "+isVisible);
        // load the list the first time the page becomes visible
        if (isVisible && isFirst){
            isFirst = false;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Sends the refundId with the progress dialog up. A "200" status reloads from page 0, and any
     * other status or a request error shows the message as a toast.
     */
    private void refund(String refundId){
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
                if (bean.status.equals("200")){
                    refreshLayout.autoRefresh();
                }else{
                    UtilsToast.showSingleToast_Center(bean.message);
                }
            }
        });

    }

    /**
     * Requests ten records at the current index. For example, a refresh sends start 0 and two
     * later pull-ups send 1, then 2. If one of them fails, the next pull-up sends the same index
     * again.
     */
    private void getList() {
        BeanAfterSalesPost post = new BeanAfterSalesPost();
        post.size = 10;
        post.start = start;
        CenterAPI.getInstance().getAfterSalesList(post, BeanAfterSales.class, new OnRequestListener() {
            @Override
            public void onError(int stateCode, String error) {
                dismissDialog();
                // A failed later page is asked for again by the next load more.
                if (start > 0) {
                    start--;
                }
                // Both finish calls run because one callback serves both refresh and load-more.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // On error the empty view appears only when nothing has loaded yet.
                if (adapterAfterSales.getAllData().size() == 0){
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanAfterSales bean = (BeanAfterSales) data;
                if (bean.data != null) {
                    // Set before the adapter update so the finish step below can mark the end of
                    // paging.
                    isLoadMore = bean.data.nextPage;
                    // The else pairs with the start test. A null list changes nothing, start 0
                    // replaces the rows, and any higher start appends them.
                    if (bean.data.list != null) if (start == 0) {
                        adapterAfterSales.refresh(bean.data.list);
                    } else {
                        adapterAfterSales.loadMore(bean.data.list);
                    }

                    refreshLayout.setVisibility(View.VISIBLE);
                    ll_null.setVisibility(View.GONE);
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // With no next page, the footer goes into its no-more-data state, and
                    // isLoadMore already blocks further requests.
                    if (!isLoadMore) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // This is based on all rows held. An empty later page keeps earlier rows visible,
                // while an empty first page shows ll_null.
                if (adapterAfterSales.getAllData().size() == 0){
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }

            }
        });
    }
}
