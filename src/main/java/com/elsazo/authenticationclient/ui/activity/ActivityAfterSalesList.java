/*
 * Lists after-sales requests ten at a time through getList. start counts pages from zero, and the
 * server's nextPage decides whether a pull-up asks for more. A pull-down, the search key or an
 * "auditAfterSales" string on EventBus starts again from page zero. Tapping a row opens a refund
 * confirmation for that request, and a refund answered with status 200 posts that string, so this
 * screen reloads itself. After each successful answer, the empty view replaces the list if the
 * adapter holds no rows.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanAfterSales;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.post.BeanAfterSalesPost;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.ui.adapter.AdapterAfterSales;
import com.elsazo.authenticationclient.utils.UtilsIME;
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.views.dialog.DialogRefund;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Searches all after-sales requests by keyword, paged, with the offline refund of an audited one.
 */
public class ActivityAfterSalesList extends BaseActivity {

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

    AdapterAfterSales adapterAfterSales;
    /**
     * start is sent as post.start. For example, the second pull-up after a refresh sends start 2.
     */
    int start = 0;
    /**
     * This holds the last answer's nextPage, and while it is false a pull-up does nothing.
     */
    boolean isLoadMore = true;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ActivityAfterSalesList.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register call in initDatas, which runs from onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpdateListener(String key) {
        // A string that merely contains "auditAfterSales" also triggers a refresh, while other
        // strings on the default bus are ignored.
        if (!TextUtils.isEmpty(key) && key.contains("auditAfterSales")) {
            // autoRefresh runs onRefresh, which resets start to zero.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initDatas() {
        // Registering keeps this list listening while the detail screen is on top.
        EventBus.getDefault().register(this);
        mImmersionBar.setStatusBarView(this, top_view);
        et_search_parts.setHint(R.string.after_sales_search_hint);
        adapterAfterSales = new AdapterAfterSales(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A row tap confirms an offline refund for that row's refundId.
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
                if (!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving()) {
                    dialog.show(getSupportFragmentManager(), "FRAGMENT_ALL_DIALOG");
                }
            }
        });
        recyclerView.setAdapter(adapterAfterSales);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    // start is raised before the request is sent.
                    start++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = true;
                start = 0;
                getList();
            }
        });
        // The first load runs through the refresh animation and its onRefresh.
        refreshLayout.autoRefresh();
        et_search_parts.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a search. Other editor actions return false, so their
                // default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilsIME.hideSoftInput(et_search_parts);
                    // Unlike a pull-down, a search shows the loading dialog; getList's callbacks
                    // dismiss it either way.
                    showDialog();
                    isLoadMore = true;
                    start = 0;
                    getList();
                    return true;
                }
                return false;
            }
        });
    }

    private void refund(String refundId) {
        Map<String, Object> map = new HashMap<>();
        map.put("refundId", refundId);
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
                // Only a 200 status posts the event, which this activity's own subscriber turns
                // into a refresh.
                if ("200".equals(bean.status)) {
                    EventBus.getDefault().post("auditAfterSales");
                } else {
                    UtilsToast.showSingleToast_Center(bean.message);
                }
            }
        });
    }

    private void getList() {
        BeanAfterSalesPost post = new BeanAfterSalesPost();
        post.size = 10;
        post.start = start;
        // keyword is set only for non-empty text, so clearing the field and searching again asks
        // for every request.
        if (!TextUtils.isEmpty(et_search_parts.getText().toString())) {
            post.keyword = et_search_parts.getText().toString();
        }
        CenterAPI.getInstance().getAfterSalesList(post, BeanAfterSales.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On failure, rows already shown stay on screen, and the empty view appears only
                // when there were none.
                if (adapterAfterSales.getAllData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                dismissDialog();
                BeanAfterSales bean = (BeanAfterSales) obj;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // When the answer has no list, the rows, start and isLoadMore all stay as they
                // were.
                if (bean.data != null && bean.data.list != null) {
                    isLoadMore = bean.data.nextPage;
                    // Page zero replaces the rows, and later pages append to them.
                    if (start == 0) {
                        adapterAfterSales.refresh(bean.data.list);
                    } else {
                        adapterAfterSales.loadMore(bean.data.list);
                    }
                    if (!isLoadMore) {
                        // This marks the footer as finished, which BaseApplication's default
                        // ClassicsFooter displays.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // The empty check runs after both branches, so it also covers answers without a
                // list.
                boolean empty = adapterAfterSales.getAllData().size() == 0;
                refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                ll_null.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick({R.id.iv_back})
    void OnClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        // This shares the order list's layout, which must contain every id bound above.
        return R.layout.activity_order_list;
    }
}
