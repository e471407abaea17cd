/*
 * Shows a paged list of shops, filtered by a mobile number typed into the search box and by a set
 * of depot ids picked on another screen, and lets each shop be suspended or resumed. Pull to
 * refresh, the search key and a new depot selection all reset the page counter to 0 and call
 * getShopList, while load more increments it; the reply then either replaces or extends the
 * adapter's data. The fields start, isLoadMore and depotIdList are the state shared by these
 * paths, and a successful suspend update triggers a refresh so the list shows the new state.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.elsazo.authenticationclient.api.bean.BeanDepotIdList;
import com.elsazo.authenticationclient.api.bean.BeanShopList;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.proxy.network.GsonUtils;
import com.elsazo.authenticationclient.ui.adapter.AdapterShopManage;
import com.elsazo.authenticationclient.utils.UtilsIME;
import com.elsazo.authenticationclient.views.dialog.DialogSuspense;

import java.util.HashMap;
import java.util.Map;

public class ActivityShopMaintenance extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_select_shop)
    TextView tv_select_shop;

    AdapterShopManage adapterShopManage;
    /**
     * Page index sent as "start", not a row offset: each load more adds 1, so a refresh followed
     * by two load mores sends 0, 1 and 2, and only page 0 replaces the adapter data.
     */
    int start = 0;
    /**
     * Mirrors nextPage from the latest reply that had data; while false, load more sends no
     * request. Every reset to page 0 sets it back to true.
     */
    boolean isLoadMore = true;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ActivityShopMaintenance.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_maintenance;
    }

    /**
     * Depot filter. It is handed to the shop list screen as JSON and replaced by the JSON that
     * comes back in onActivityResult.
     */
    BeanDepotIdList depotIdList = new BeanDepotIdList();

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this, top_view);
        adapterShopManage = new AdapterShopManage();
        // An item tap reports its depot id and current stop flag, and both go to the confirmation
        // dialog.
        adapterShopManage.setOnItemClickListener(new AdapterShopManage.OnItemClickListener() {
            @Override
            public void OnClick(long depotId, boolean isStop) {

                updateShop(depotId, isStop);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterShopManage);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    start++;
                    getShopList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                start = 0;
                getShopList();
            }
        });
        // Starts the first load: the refresh fires onRefresh, which requests page 0.
        refreshLayout.autoRefresh();
        //添加搜索事件监听
        et_phone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilsIME.hideSoftInput(et_phone);
                    // A search reloads from page 0, so its results replace the list.
                    showDialog();
                    isLoadMore = true;
                    start = 0;
                    getShopList();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Only the dialog's submit sends the update, with depotId and suspense as strings such as
     * "true" or "false". On success autoRefresh reloads from page 0; on error the list is left
     * unchanged.
     */
    private void updateShop(long depotId, boolean isStop) {
        DialogSuspense dialog = DialogSuspense.newInstance(depotId, isStop);
        dialog.setOnClickListener(new DialogSuspense.OnClickListener() {
            @Override
            public void submit(long depotId, boolean isStop) {
                Map<String, String> map = new HashMap<>();
                map.put("depotId", depotId + "");
                map.put("suspense", isStop + "");
                showDialog();
                CenterAPI.getInstance().getShopUpdate(map, BeanCurrency.class, new OnRequestListener() {
                    @Override
                    public void onSuccess(Object object) {
                        dismissDialog();
                        // unbind in the view binding sets refreshLayout to null, so a reply that
                        // arrives after that skips the layout.
                        if (refreshLayout != null) {
                            refreshLayout.autoRefresh();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissDialog();
                    }
                });
            }
        });
        // Skips show when the fragment is already attached, visible or being removed.
        if (!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving()) {
            dialog.show(getSupportFragmentManager(), "FRAGMENT_ALL_DIALOG");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_select_shop})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_shop:
                ActivityShopList.startActivity(mContext, GsonUtils.GsonToString(depotIdList));
                break;
        }
    }

    /**
     * Builds the request from the shared state: start is always sent, mobile only when the search
     * box has text, and depotIdList only when the filter holds ids.
     */
    private void getShopList() {
        Map map = new HashMap<>();
        map.put("start", start + "");
        if (!TextUtils.isEmpty(et_phone.getText().toString())) {
            map.put("mobile", et_phone.getText().toString());
        }
        if (depotIdList != null && depotIdList.list.size() != 0) {
            map.put("depotIdList", depotIdList.list);
        }

        CenterAPI.getInstance().getShopList(map, BeanShopList.class, new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                dismissDialog();
                BeanShopList bean = (BeanShopList) object;
                // A reply without data leaves isLoadMore and the adapter contents as they were.
                if (bean.data != null) {
                    isLoadMore = bean.data.nextPage;
                    if (bean.data.list != null) {
                        // start is read when the reply arrives, so page 0 replaces the list and
                        // any later page is appended.
                        if (start == 0) {
                            adapterShopManage.refresh(bean.data.list);
                        } else {
                            adapterShopManage.loadMore(bean.data.list);
                        }
                    }

                }
                if (refreshLayout != null) {
                    // Both finish calls run because either a refresh or a load more may have sent
                    // this request; when nextPage is false, load more is also marked as having no
                    // more data.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    if (!isLoadMore) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                // A failed later page is asked for again by the next load more.
                if (start > 0) {
                    // For example, if page 3 fails, start goes back to 2 and the next load more
                    // asks for 3 again; page 0 stays at 0.
                    start--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 202 are handled; all other codes are ignored.
        if (requestCode == 202) {
            try {
                // An empty extra or the value "-1" keeps the current filter and list. A null
                // Intent or JSON that fails to parse throws inside the try and is only logged.
                if (!TextUtils.isEmpty(data.getStringExtra("depotId")) && !"-1".equals(data.getStringExtra("depotId"))) {
                    depotIdList = GsonUtils.GsonToBean(data.getStringExtra("depotId"), BeanDepotIdList.class);
                    Log.d("login_log", "depotIdList.list.size()   = " + depotIdList.list.size());

                    // The reload starts again from page 0.
                    isLoadMore = true;
                    start = 0;
                    getShopList();
                }
            } catch (Exception e) {
                Log.d("login_log", "e  = " + e);

            }

        }
    }
}
