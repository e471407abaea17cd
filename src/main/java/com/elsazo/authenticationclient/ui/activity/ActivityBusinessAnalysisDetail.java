/*
 * Pages through one shop's orders for a time range given by the caller, with a totals line above a
 * pull-to-refresh list. Refresh resets page to 1 and replaces the adapter's contents; load more
 * increments page and appends. Both go through getList, whose callbacks also stop the refresh
 * layout's spinners. isLoadMore is set from each successful response's nextPage. Once false, it
 * blocks further page requests and shows the no-more-data footer.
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
import com.elsazo.authenticationclient.api.bean.BeanBusinessAnalysisDetail;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.ui.adapter.AdapterBusinessAnalysisDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * 经营分析
 */
public class ActivityBusinessAnalysisDetail extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.tv_business)
    TextView tv_business;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    AdapterBusinessAnalysisDetail adapterBusinessAnalysisDetail;


    /**
     * These defaults hold when an extra is missing: depotId and amount become 0, and the strings
     * become null, since getStringExtra returns null.
     */
    long depotId = 0;
    double amount = 0;
    String startTime = "";
    String endTime = "";
    String name = "";
    /**
     * The 1-based number of the last page requested. onError steps it back for pages after the
     * first.
     */
    int page = 1;
    /**
     * Starts true so the first load more is not blocked. A refresh sets it true again; a
     * successful "200" response sets it from nextPage.
     */
    boolean isLoadMore = true;

    /**
     * startTime and endTime are expected as strings of long timestamps and are sent to the server
     * as they are.
     */
    public static void startActivity(Context mContext, long depotId, String startTime, String endTime, String name, double amount) {
        mContext.startActivity(new Intent(mContext, ActivityBusinessAnalysisDetail.class)
                .putExtra("depotId", depotId)
                .putExtra("startTime", startTime)
                .putExtra("endTime", endTime)
                .putExtra("name", name)
                .putExtra("amount", amount));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_analysis_detail;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this, top_view);
        depotId = getIntent().getLongExtra("depotId", 0);
        amount = getIntent().getDoubleExtra("amount", 0);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        name = getIntent().getStringExtra("name");

        // The shop name goes to the adapter once, at creation, for all of its rows.
        adapterBusinessAnalysisDetail = new AdapterBusinessAnalysisDetail(name);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterBusinessAnalysisDetail);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After the last page this returns without a request. The footer set in onSuccess
                // shows that no more data is coming.
                if (!isLoadMore) return;
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh turns paging back on before asking for page 1, so a list that had ended
                // can be loaded further after a pull.
                isLoadMore = true;
                page = 1;
                getList();
            }
        });

        // autoRefresh runs onRefresh, so the first load takes the same path as a manual pull.
        refreshLayout.autoRefresh();
    }


    private void getList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", page + "");

        map.put("depotId", depotId + "");
        // TextUtils.isEmpty treats null as empty, so a time missing from the intent leaves its key
        // out.
        if (!TextUtils.isEmpty(startTime)) {
            map.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("endTime", endTime);
        }

        CenterAPI.getInstance().getBusinessAnalysisDetails(map, BeanBusinessAnalysisDetail.class, new OnRequestListener() {
            @Override
            public void onError(int code, String error) {
                dismissDialog();
                // A failed later page is asked for again by the next load more.
                if (page > 1) {
                    page--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Object obj) {
                dismissDialog();

                BeanBusinessAnalysisDetail bean = (BeanBusinessAnalysisDetail) obj;
                // With a status other than "200", the list, totals line and isLoadMore stay as
                // they were, but the spinners below are still stopped.
                if (bean.status.equals("200")) {
                    // A response whose list is null, or whose nextPage is false, ends paging. For
                    // example, page 3 arriving with nextPage false sets this to false.
                    isLoadMore = bean.data.list != null && bean.data.list.nextPage;

                    tv_business.setText("共" + bean.data.orderCount + "笔，合计营业额：" + bean.data.amount);

                    if (bean.data.list != null) {
                        // Page 1 replaces the contents, so a refresh drops earlier pages; any
                        // later page is appended.
                        if (page == 1) {
                            adapterBusinessAnalysisDetail.refresh(bean.data.list.list);
                        } else {
                            adapterBusinessAnalysisDetail.loadMore(bean.data.list.list);
                        }
                    }
                }

                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // The no-more-data footer is set after the spinners are finished, using the
                    // flag just updated.
                    if (!isLoadMore) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }


    @OnClick({R.id.iv_back})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
