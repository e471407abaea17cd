/*
 * Shows a paged, searchable list of orders and lets the user confirm receipt of an order or cancel
 * it through a confirmation dialog. initDatas wires the adapter and the refresh layout, then
 * starts an automatic refresh. Pull-to-refresh, a keyboard search and an EventBus message
 * containing "updata_order" each reset the page index to 0 before calling getList, while load more
 * advances the index. getList sends the page and any search text, then replaces or appends the
 * adapter's rows and switches between the list and the empty view. A successful receive or cancel
 * starts a new refresh so the list shows the change.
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
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.bean.BeanOrderList;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.ui.adapter.AdapterOrder;
import com.elsazo.authenticationclient.utils.UtilsIME;
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.views.dialog.DialogOrderCancel;
import com.elsazo.authenticationclient.views.dialog.DialogOrderReceive;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityOrderList extends BaseActivity {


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


    /**
     * Holds every row shown so far; getList reads its size to decide whether the empty view
     * appears.
     */
    AdapterOrder adapterOrder;
    /**
     * Page index sent to the server: 0 is the first page, and each load more adds one before
     * requesting.
     */
    int start = 0;
    /**
     * Whether the server reported a further page; while false, load more leaves start alone and
     * requests nothing.
     */
    boolean isLoadMore = true;

    /**
     * Needs only a context; the screen takes no extras and opens with an empty search.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ActivityOrderList.class);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initDatas so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpdateListener(String message) {
        // Every posted String reaches this method; only a non-empty one containing the marker
        // reloads from page 0.
        if (!TextUtils.isEmpty(message) && message.contains("updata_order")) {
            isLoadMore = true;
            start = 0;
            getList();
        }
    }

    @Override
    public void initDatas() {
        // Paired with the unregister in onDestroy; without it onUpdateListener is never called.
        EventBus.getDefault().register(this);
        mImmersionBar.setStatusBarView(this, top_view);
        adapterOrder = new AdapterOrder(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapterOrder.setOnItemClickListener(new AdapterOrder.OnItemClickListener() {
            @Override
            public void OnClick(String orderId) {
                // A new dialog is created for each tap, and its submit runs the receive request
                // for the tapped order id.
                DialogOrderReceive dialog = DialogOrderReceive.newInstance();
                dialog.setOnClickListener(new DialogOrderReceive.OnClickListener() {
                    @Override
                    public void submit() {
                        receive(orderId);
                    }
                });
                // Shows the dialog only when it is not already added, visible or being removed.
                if (!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving()) {
                    dialog.show(getSupportFragmentManager(), "FRAGMENT_ALL_DIALOG");
                }
            }

            @Override
            public void OnCancel(String orderId) {
                // Same pattern as the receive dialog, but submit cancels the order.
                DialogOrderCancel cancel = DialogOrderCancel.newInstance();
                cancel.setOnClickListener(new DialogOrderCancel.OnClickListener() {
                    @Override
                    public void submit() {
                        cancelOrder(orderId);
                    }
                });
                if (!cancel.isAdded() && !cancel.isVisible() && !cancel.isRemoving()) {
                    cancel.show(getSupportFragmentManager(), "FRAGMENT_ALL_DIALOG");
                }
            }
        });

        recyclerView.setAdapter(adapterOrder);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with start at 1 and isLoadMore true, a load more sets start to 2 and
                // requests page 2; once the server reports no next page, further load-more
                // gestures do nothing.
                if (isLoadMore) {
                    start++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh sets isLoadMore back to true because a new first page may again have
                // pages after it.
                isLoadMore = true;
                start = 0;
                getList();
            }
        });
        // Fires onRefresh, so the first page loads with start 0 as soon as the screen opens.
        refreshLayout.autoRefresh();
        et_search_parts.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search reloads from page 0, so its results replace the list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the keyboard and shows the progress dialog that getList's callbacks
                    // dismiss.
                    UtilsIME.hideSoftInput(et_search_parts);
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

    private void cancelOrder(String orderId) {
        // The request carries only the order id; the progress dialog is closed in both callbacks.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        showDialog();
        CenterAPI.getInstance().getOrderCancel(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String message) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(message);
            }

            @Override
            public void onSuccess(Object object) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) object;
                // Status is compared as the string "200"; success reloads from the first page
                // through autoRefresh, and any other status shows the server's message.
                if (bean.status.equals("200")) {
                    refreshLayout.autoRefresh();
                } else {
                    UtilsToast.showSingleToast_Center(bean.message);
                }
            }
        });
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        // The page index is sent as text, so start 2 becomes "2"; keyword is added only when the
        // search box has text, and an empty box lists all orders.
        map.put("start", start + "");
        if (!TextUtils.isEmpty(et_search_parts.getText().toString())) {
            map.put("keyword", et_search_parts.getText().toString());
        }
        CenterAPI.getInstance().getOrderList(map, BeanOrderList.class, new OnRequestListener() {
            @Override
            public void onError(int code, String message) {
                dismissDialog();
                // A failed later page is asked for again by the next load more.
                if (start > 0) {
                    start--;
                }
                if (refreshLayout != null) {
                    // Both finish calls are made because the same request serves pull-to-refresh
                    // and load more, and whichever animation is running must stop.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // On failure the empty view replaces the list only when the adapter has no data at
                // all.
                if (adapterOrder.getAllData() == null) {
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Object object) {
                dismissDialog();
                BeanOrderList bean = (BeanOrderList) object;
                if (bean.data != null) {
                    // nextPage from the server decides whether later load-more gestures send
                    // requests.
                    isLoadMore = bean.data.nextPage;
                    if (bean.data.list != null) {
                        // Page 0 replaces the rows, as after a refresh or search; any higher page
                        // appends to them.
                        if (start == 0) {
                            adapterOrder.refresh(bean.data.list);
                        } else {
                            adapterOrder.loadMore(bean.data.list);
                        }
                    }
                    refreshLayout.setVisibility(View.VISIBLE);
                    ll_null.setVisibility(View.GONE);
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // When no further page exists, the footer switches to its no-more-data state.
                    if (!isLoadMore) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Checked after every successful response, so a first page with no rows leaves the
                // empty view showing instead of a blank list.
                if (adapterOrder.getAllData().size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * On status "200" the list reloads from page 0, as after a cancel; otherwise the server's
     * message is shown.
     */
    private void receive(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // Sends only the order id; a failed request is not shown to the user.
        CenterAPI.getInstance().getOrderReceive(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String message) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object object) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) object;
                if (bean.status.equals("200")) {
                    refreshLayout.autoRefresh();
                } else {
                    UtilsToast.showSingleToast_Center(bean.message);
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    void OnClick() {
        // The back button closes the screen; the binding class calls this with no argument.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }
}
