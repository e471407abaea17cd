/*
 * Wallet screen that shows a balance from one request and a paged list of money records from
 * another. The list loads through pull-to-refresh and load-more. The page index start and the flag
 * isLoadMore are shared by the refresh listener and getList's callbacks. Refresh resets to page 0
 * and replaces the list, load-more moves one page ahead and appends, and the server's nextPage
 * value decides whether more pages are offered. An event-bus string containing Update_MyWallet
 * reloads both the balance and the list.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.elsazo.authenticationclient.api.bean.BeanWallet;
import com.elsazo.authenticationclient.api.bean.BeanWalletMoney;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.proxy.db.CenterDB;
import com.elsazo.authenticationclient.ui.adapter.AdapterWalletMoney;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityMyWallet extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    AdapterWalletMoney adapterWalletMoney;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, ActivityMyWallet.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initDatas() {
        EventBus.getDefault().register(this);
        ImmersionBar.setStatusBarView(this, top_view);
        adapterWalletMoney = new AdapterWalletMoney();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterWalletMoney);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A request is made only when the last response reported a next page. For example,
                // after pages 0 and 1 have loaded, start becomes 2 for this request.
                if (isLoadMore) {
                    start = start + 1;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 0 and turns paging back on, so the check start
                // == 0 in getList's callback chooses replace over append.
                isLoadMore = true;
                start = 0;
                getList();
            }
        });
        // The dialog is shown once, and whichever callback, balance or list, finishes first
        // dismisses it.
        showDialog();
        getMyWallet();
        // autoRefresh fires the onRefresh callback above, which loads page 0 of the list.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register in initDatas, so the bus stops delivering messages to this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpdateListener(String msg) {
        // Null or empty messages are ignored. Other messages are matched by substring, so any
        // longer string that contains Update_MyWallet also triggers a reload.
        if (TextUtils.isEmpty(msg))
            return;
        if (msg.contains("Update_MyWallet")) {
            getMyWallet();
            refreshLayout.autoRefresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_withdrawal})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_withdrawal:
                ActivityWithdrawal.startActivity(mContext);
                break;
        }
    }

    /**
     * start is the page index sent to the server, and zero is the first page.
     */
    int start = 0;
    boolean isLoadMore = true;

    private void getMyWallet() {
        HashMap<String, String> map = new HashMap<>();
        CenterAPI.getInstance().getWallet(map, BeanWallet.class, new OnRequestListener() {
            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanWallet beanWallet = (BeanWallet) data;
                // The balance is stored and shown only when the response carries data; otherwise
                // the previous text stays.
                if (beanWallet.data != null) {
                    CenterDB.getInstance().setBean(beanWallet);
                    // The amount is shown as the server sends it, with a yuan sign in front and no
                    // formatting added here.
                    tv_balance.setText("¥" + beanWallet.data.balance);
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissDialog();
            }
        });
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        CenterAPI.getInstance().getWalletMoney(map, BeanWalletMoney.class, new OnRequestListener() {
            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanWalletMoney beanWalletMoney = (BeanWalletMoney) data;
                if (beanWalletMoney.data != null) {
                    // The server's nextPage flag is saved before the list is applied. It later
                    // decides whether the footer shows that there is no more data.
                    isLoadMore = beanWalletMoney.data.nextPage;
                    if (beanWalletMoney.data.list != null) {
                        // start is read when the response arrives, not when the request was sent.
                        // Page 0 replaces the adapter's items, and any later page is appended.
                        if (start == 0) {
                            adapterWalletMoney.refresh(beanWalletMoney.data.list);
                        } else {
                            adapterWalletMoney.loadMore(beanWalletMoney.data.list);
                        }
                    }
                }
                // After unbind this field is null, so a late response skips the indicator updates.
                if (null != refreshLayout) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    if (!isLoadMore)
                        refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                // On error start steps back, so the next load-more asks for the failed page again.
                if (start > 0) {
                    start = start - 1;
                }
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
