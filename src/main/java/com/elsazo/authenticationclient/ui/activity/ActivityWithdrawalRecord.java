/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. Refresh
 * resets the page index start to 0, load-more advances it, and getList sends start to
 * GetWithdrawRecord. Page 0 replaces the adapter contents and later pages are appended. The
 * server's nextPage flag is stored in isLoadMore, which gates further load-more and, when false,
 * puts the footer into its no-more-data state. Tapping a record's reason opens a dialog showing
 * that text.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanWithdrawalRecord;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.ui.adapter.AdapterWithdrawalRecord;
import com.elsazo.authenticationclient.views.dialog.DialogWithdrawalRecordReason;

import java.util.HashMap;
import java.util.Map;

public class ActivityWithdrawalRecord extends BaseActivity {
    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    AdapterWithdrawalRecord adapterWithdrawalRecord;
    /**
     * start is a zero-based page index, sent as a string; isLoadMore stays true until a response
     * reports no next page.
     */
    int start = 0;
    boolean isLoadMore = true;
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ActivityWithdrawalRecord.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    public void initDatas() {
        mImmersionBar.setStatusBarView(this, top_view);
        adapterWithdrawalRecord = new AdapterWithdrawalRecord();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapterWithdrawalRecord.setOnClickListener(new AdapterWithdrawalRecord.OnClickListener() {
            @Override
            public void OnClick(String reason) {
                // The dialog is shown under a fixed tag with the support fragment manager, but
                // only when it is not added, visible or being removed.
                DialogWithdrawalRecordReason dialog = DialogWithdrawalRecordReason.newInstance(reason);
                if (dialog.isAdded() || dialog.isVisible() || dialog.isRemoving()) {
                } else {
                    dialog.show(getSupportFragmentManager(), "FRAGMENT_ALL_DIALOG");
            }
            }
        });
        recyclerView.setAdapter(adapterWithdrawalRecord);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With isLoadMore false nothing is requested, and start is left unchanged.
                if (isLoadMore) {
                    // The page is advanced before the request and rolled back on error, so a
                    // failed load-more asks for that page again on the next attempt.
                    start += 1;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh re-enables paging before asking for page 0, so a list that ran out can
                // page again.
                isLoadMore = true;
                start = 0;
                getList();
            }
        });
        // autoRefresh triggers onRefresh, which makes the first request with start 0.
        refreshLayout.autoRefresh();

    }

    /**
     * The callbacks read start when the response arrives to choose between replacing and
     * appending. For example, a refresh sets it to 0 and calls refresh, while a load-more from 0
     * makes it 1 and calls loadMore.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("start", start + "");
        CenterAPI.getInstance().GetWithdrawRecord(map, BeanWithdrawalRecord.class, new OnRequestListener() {

            @Override
            public void onError(int errorCode, String error) {
                dismissDialog();
                Log.d("login_log", "error  = " + error);
                // This rolls back the advance made by onLoadMore. For example, a failure at start
                // 2 returns it to 1, and a failed refresh at 0 stays at 0.
                if (start > 0) {
                    start--;
                }
                // The layout field is nulled by unbind, so a response arriving after that skips
                // the indicators.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanWithdrawalRecord bean = (BeanWithdrawalRecord) data;
                Log.d("login_log", "onSuccess  = ");
                // nextPage is stored before the list check, so even a response without a list
                // updates paging.
                isLoadMore = bean.data.nextPage;
                // A null list leaves the adapter untouched, but the indicators below still finish.
                if (bean.data.list != null) {
                        if (start == 0) {
                            adapterWithdrawalRecord.refresh(bean.data.list);

                        } else {
                            adapterWithdrawalRecord.loadMore(bean.data.list);
                        }
                    }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Once nextPage is false, the footer shows no more data until the next refresh
                    // resets isLoadMore.
                    if (!isLoadMore) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }
        });
    }


    /**
     * Only iv_back is bound, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
