/*
 * Lets the user pick shops from a paged, searchable list and returns the chosen depot ids to the
 * caller. The caller passes its current selection as a JSON BeanDepotIdList under the depotId
 * extra, which seeds the adapter. Pull-to-refresh, load-more and keyboard search all go through
 * getShopList. The shared start and isLoadMore fields decide whether the response replaces or
 * extends the rows. Confirm serializes each selected row's depotId back to JSON and returns it
 * with result code 202, while back returns "-1".
 */
package com.elsazo.authenticationclient.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.elsazo.authenticationclient.api.bean.BeanDepotIdList;
import com.elsazo.authenticationclient.api.bean.BeanShopList;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.proxy.network.GsonUtils;
import com.elsazo.authenticationclient.ui.adapter.AdapterShopList;
import com.elsazo.authenticationclient.utils.UtilsIME;
import com.elsazo.authenticationclient.utils.UtilsToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityShopList extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    AdapterShopList adapterShopList;

    /**
     * Zero-based page index sent as start. A response handled while it is 0 replaces the list; any
     * higher value appends to it.
     */
    int start = 0;

    /**
     * Holds the last response's nextPage flag; while it is false, load-more pulls send no request.
     */
    boolean isLoadMore = true;

    /**
     * Empty default selection, used when the caller passes no depotId extra.
     */
    BeanDepotIdList depotIdList=new BeanDepotIdList();

    /**
     * The context is cast to Activity to request a result, so calling this with a non-activity
     * context throws ClassCastException. Request code 202 matches the result code set in OnClick.
     */
    public static void startActivity(Context context, String depotId) {
        Intent intent = new Intent(context, ActivityShopList.class);
        intent.putExtra("depotId",depotId);
        ((Activity) context).startActivityForResult(intent, 202);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this, top_view);

        // An absent or empty extra keeps the default list; otherwise the parsed JSON replaces it,
        // so the adapter starts from the caller's previous selection.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("depotId"))) {
            depotIdList = GsonUtils.GsonToBean(getIntent().getStringExtra("depotId"), BeanDepotIdList.class);
        }
        adapterShopList = new AdapterShopList(depotIdList.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterShopList);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    // Example: after the first refresh start is 0; two load-more pulls then send
                    // start 1 and start 2, and each page is appended below the earlier rows.
                    start++;
                    // Paging and refresh query with the name in the search box, so a search
                    // filter stays on the next pull.
                    getShopList(et_search.getText().toString());
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets paging and re-enables load-more, even after the last page had
                // turned it off.
                isLoadMore = true;
                start = 0;
                getShopList(et_search.getText().toString());
            }
        });
        // Calls onRefresh at once, so the first page loads when the screen opens without any pull.
        refreshLayout.autoRefresh();


        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // search key on the soft keyboard
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilsIME.hideSoftInput(et_search);
                    // An empty box only shows a tip and sends no request; an unfiltered list is
                    // fetched by pulling to refresh with the box empty.
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        UtilsToast.showSingleToast_Center(getResources().getString(R.string.shop_list_tip_2));
                    } else {
                        showDialog();
                        isLoadMore = true;
                        start = 0;
                        getShopList(et_search.getText().toString());
                    }
                    // Returning true consumes the search action; other editor actions return false
                    // and keep their default handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void getShopList(String name) {
        Map<String, String> map = new HashMap<>();
        map.put("start", start + "");
        // An empty name leaves the key out, so the request carries only start.
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        CenterAPI.getInstance().getShopList(map, BeanShopList.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                // unbind sets refreshLayout to null, so a response that arrives after the screen
                // is torn down skips the layout calls.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Object o) {
                dismissDialog();
                BeanShopList beanShopList = (BeanShopList) o;
                if (null != beanShopList.data) {
                    // Set before the rows are applied, so the finish block below can switch to the
                    // no-more-data state.
                    isLoadMore = beanShopList.data.nextPage;
                    if (null != beanShopList.data.list) {
                        // start is read when the response arrives, not when the request was sent.
                        if (start == 0)
                            adapterShopList.refresh(beanShopList.data.list);
                        else
                            adapterShopList.loadMore(beanShopList.data.list);
                    }
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // When the server reports no next page, the footer is put into its
                    // no-more-data state.
                    if (!isLoadMore) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back returns the plain string "-1" rather than JSON, so the caller has to check
                // for it before parsing.
                setResult(202, new Intent().putExtra("depotId", "-1"));
                finish();
                break;
            case R.id.tv_confirm:
                // Only rows whose isSelected flag is set add their depotId, in list order. With
                // none selected, the result is a BeanDepotIdList with an empty list.
                List<BeanShopList.ListDTO> listDTOS = adapterShopList.getAllData();

                BeanDepotIdList selectedDepotIdList = new BeanDepotIdList();
                for (int i = 0; i < listDTOS.size(); i++) {
                    if (listDTOS.get(i).isSelected) {
                        selectedDepotIdList.list.add(listDTOS.get(i).depotId);
                    }
                }
                setResult(202, new Intent().putExtra("depotId", GsonUtils.GsonToString(selectedDepotIdList)));
                finish();
                break;
        }
    }
}
