/*
 * Shows the user's paged list of integral orders, with a keyword search and a receive action on
 * each row. Every load goes through getList, which sends the page index held in start plus any
 * typed keyword. Pull-to-refresh, the keyboard search action, a successful receive and a matching
 * EventBus string all reset start to 0 and isLoadMore to true before calling it, while load-more
 * only increments start. The response callback replaces the adapter rows on page 0 and appends
 * them otherwise, then switches between the list and the empty view ll_null.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.bean.BeanIntegralOrderList;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.ui.adapter.AdapterIntegralOrder;
import com.elsazo.authenticationclient.utils.UtilsIME;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityIntegralOrderList extends BaseActivity {
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.et_search_parts)
    EditText et_search_parts;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    AdapterIntegralOrder adapterOrder;
    /**
     * Zero-based page index sent as the start parameter; for example, after a refresh and two
     * load-mores it is 2.
     */
    int start = 0;
    /**
     * Whether another page can be requested; it is overwritten from nextPage on each successful
     * response that has data, and checked before load-more advances start.
     */
    boolean isLoadMore=true;
    /**
     * Opens this screen with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ActivityIntegralOrderList.class);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives any String posted on the default EventBus; a message containing the update token
     * reloads from page 0 using the current search text, and null or empty messages are ignored.
     */
    @Subscribe
    public void onUpdateListener(String message){
        if(!TextUtils.isEmpty(message)){
            if(message.contains("updata_integral_order")){
                isLoadMore=true;
                start = 0;
                getList();
            }
        }
    }

    @Override
    public void initDatas() {
        // Paired with the unregister in onDestroy, so update messages reach this screen only while
        // it exists.
        EventBus.getDefault().register(this);
        // top_view serves as the status bar spacer for the immersive bar.
        ImmersionBar.setStatusBarView(this, new View[]{top_view});
        //订单列表适配器
        adapterOrder=new AdapterIntegralOrder(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter reports only the order id; receive sends it and then reloads the list.
        adapterOrder.setOnItemClickListener(new AdapterIntegralOrder.OnItemClickListener() {
            @Override
            public void OnClick(String id) {
                receive(id);
            }
        });
        recyclerView.setAdapter(adapterOrder);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Once a response said there is no next page, load-more neither advances start nor
                // sends a request.
                if(isLoadMore) {
                    start++;
                    getList();
                }
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore=true;
                start=0;
                getList();
            }
        });
        // Fires onRefresh, so the first page is loaded through the same path as a pull-to-refresh.
        refreshLayout.autoRefresh();
        et_search_parts.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning false for other
                // actions lets their default handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilsIME.hideSoftInput(et_search_parts);
                    // The dialog is closed in either callback of getList.
                    showDialog();
                    isLoadMore=true;
                    start=0;
                    getList();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back})
    void OnClick(){
        finish();
    }
    /**
     * 获取订单列表
     */
    private void getList() {
        // Values travel as strings; keyword is left out when the box is empty, so the request
        // carries no filter.
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        if(!TextUtils.isEmpty(et_search_parts.getText().toString()))
            map.put("keyword", et_search_parts.getText().toString());
        CenterAPI.getInstance().getGoodsOrderList(map, BeanIntegralOrderList.class, new OnRequestListener() {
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
                // The empty view is shown on error only when the adapter holds no data list, so a
                // failed later page keeps the rows already loaded.
                if(adapterOrder.getAllData()==null){
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onSuccess(Object result) {
                dismissDialog();
                BeanIntegralOrderList bean = (BeanIntegralOrderList)result;
                if (bean.data != null) {
                    // nextPage false marks the last page and disables the load-more footer below.
                    isLoadMore=bean.data.nextPage;
                    if(bean.data.list!=null) {
                        // Page 0 replaces the rows, as after a new search; any later page appends
                        // to them.
                        if (start == 0) {
                            adapterOrder.refresh(bean.data.list);
                        } else {
                            adapterOrder.loadMore(bean.data.list);
                        }
                    }
                    refreshLayout.setVisibility(View.VISIBLE);
                    ll_null.setVisibility(View.GONE);
                }
                // Both finish calls run because this one callback serves both refresh and
                // load-more.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    if(!isLoadMore){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Checked even when data was null, so a page 0 result with no rows swaps the list
                // for ll_null.
                if(adapterOrder.getAllData().size()==0){
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Marks the order with this id as received. On success the list is fetched again from page 0
     * with the current keyword.
     */
    private void receive(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", id);
        CenterAPI.getInstance().getGoodsOrderReceive(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                // A failed receive only closes the dialog; the list is not reloaded.
                dismissDialog();
            }
            @Override
            public void onSuccess(Object result) {
                dismissDialog();
                isLoadMore = true;
                start = 0;
                getList();
            }
        });
    }
}
