/*
 * Shows the user's feedback entries in a paged list with pull-to-refresh, load-more and a
 * right-side drawer that filters by reply state. Every load goes through getFeedbackList, which
 * sends the page index start and an optional replied filter to CenterAPI. Page 0 replaces the
 * adapter's items, and later pages append. start, isLoadMore, replied and preselection are shared
 * by the refresh listener, the drawer buttons and an EventBus subscriber. The activity registers
 * with EventBus in initDatas and unregisters in onDestroy.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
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
import com.elsazo.authenticationclient.api.bean.BeanFeedbackList;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.ui.adapter.AdapterFeedback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityFeedback extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_no_reply)
    TextView tv_no_reply;
    @BindView(R.id.tv_replied)
    TextView tv_replied;

    /**
     * Drawer holding the filter panel, opened and closed from the right edge.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerlayout;


    AdapterFeedback adapterFeedback;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ActivityFeedback.class);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread for any String posted on the default bus. A string containing
     * "update_feedback" restarts from page 0 with the current filter, without the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectListener(String info) {
        if (!TextUtils.isEmpty(info) && info.contains("update_feedback")) {
            isLoadMore = true;
            start = 0;
            getFeedbackList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * Zero-based page index sent as "start". The value 0 also makes onSuccess replace the list
     * instead of appending.
     */
    int start = 0;
    /**
     * Set from the reply's nextPage, and while it is false load-more does nothing.
     */
    boolean isLoadMore = true;

    @Override
    public void initDatas() {
        EventBus.getDefault().register(this);
        ImmersionBar.setStatusBarView(this, top_view);
        // Tapping an item opens its detail screen with the id the adapter passes.
        adapterFeedback = new AdapterFeedback(this);
        adapterFeedback.setOnItemClickListener(new AdapterFeedback.OnItemClickListener() {
            @Override
            public void OnClick(String id) {
                ActivityFeedbackDetail.startActivity(mContext, id);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterFeedback);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    // Advances to the next page, for example from 2 to 3, and onError steps it
                    // back if that page fails.
                    start=start+1;
                    getFeedbackList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = true;
                start=0;
                getFeedbackList();
            }
        });
        // The dialog shows only for the first load, yet both callbacks dismiss it whichever load
        // they answer.
        showDialog();
        getFeedbackList();
    }

    private void getFeedbackList(){
        Map<String,String>map = new HashMap<>();
        map.put("start",""+start);
        // A replied value of -1 adds no "replied" key, so the request carries no reply filter,
        // while 0 and 1 send "false" and "true".
        if (replied==0){
            map.put("replied","false");
        }else if (replied==1){
            map.put("replied","true");
        }
        CenterAPI.getInstance().getFeedbackList(map, BeanFeedbackList.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                // A failed later page is asked for again by the next load more.
                if (start > 0) {
                    start = start - 1;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // With nothing loaded yet, an error swaps the list for the empty placeholder, and
                // if items exist they stay visible.
                if (adapterFeedback.getAllData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Object info) {
                dismissDialog();
                BeanFeedbackList beanFeedbackList = (BeanFeedbackList) info;
                if (beanFeedbackList.data!=null) {
                    // The server's nextPage decides whether load-more may ask for start + 1.
                    isLoadMore = beanFeedbackList.data.nextPage;
                    if (beanFeedbackList.data.list != null) {
                        // Page 0 replaces the adapter's items, for example after a filter change,
                        // and later pages append. A null list leaves the adapter unchanged.
                        if (start == 0) {
                            adapterFeedback.refresh(beanFeedbackList.data.list);
                        } else {
                            adapterFeedback.loadMore(beanFeedbackList.data.list);
                        }
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // On the last page the footer switches to its no-more-data state.
                        if (!isLoadMore) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    refreshLayout.setVisibility(View.VISIBLE);
                    ll_null.setVisibility(View.GONE);
                }else {
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Applied reply filter: -1 means all, 0 not replied, 1 replied. getFeedbackList reads it.
     */
    int replied = -1;
    /**
     * Filter chosen in the drawer but not yet applied. tv_determine copies it into replied, and
     * setBtnBg highlights it.
     */
    int preselection = -1;
    @OnClick({R.id.iv_back, R.id.tv_feedback_add, R.id.tv_screen, R.id.tv_reset,
            R.id.tv_determine, R.id.tv_all, R.id.tv_no_reply, R.id.tv_replied})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_feedback_add:
                ActivityHelpCenter.startActivity(mContext);
                break;
            case R.id.tv_screen:
                mDrawerlayout.openDrawer(Gravity.RIGHT);

                break;
            // Reset sets the applied filter back to all and reloads, but leaves preselection and
            // the highlighted button as they were.
            case R.id.tv_reset:
                replied=-1;
                mDrawerlayout.closeDrawer(Gravity.RIGHT);
                if (refreshLayout!=null){
                    // autoRefresh plays the refresh animation and calls onRefresh, which resets
                    // start to 0 and fetches.
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.tv_determine:
                replied=preselection;
                mDrawerlayout.closeDrawer(Gravity.RIGHT);
                if (refreshLayout!=null){
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.tv_no_reply:
                preselection = 0;
                setBtnBg();
                break;
            case R.id.tv_all:
                preselection = -1;
                setBtnBg();
                break;
            case R.id.tv_replied:
                preselection = 1;
                setBtnBg();
                break;
        }
    }

    /**
     * Exactly one of the three filter buttons is selected, matching preselection's value of -1, 0
     * or 1.
     */
    private void setBtnBg() {
        tv_all.setSelected(preselection ==-1);
        tv_no_reply.setSelected(preselection ==0);
        tv_replied.setSelected(preselection ==1);
    }
}
