/*
 * Shows the paged list of orders with status "undelivered" and lets the user confirm receipt of an
 * order or cancel it. The first time the fragment becomes visible, or when the user pulls down,
 * the refresh layout resets page to 1 and getList fetches that page. Pulling up fetches the next
 * page while the server says one exists. getList replaces or appends adapter rows by page and
 * switches between the list and the empty view. On page 1 it also publishes the total through
 * Constant.OrderNum and an EventBus post. The confirm and cancel actions each open a dialog whose
 * submit sends a request and, on status "200", reloads from page 1.
 */
package com.elsazo.authenticationclient.ui.fragment.order;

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
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.bean.BeanOrderList;
import com.elsazo.authenticationclient.base.BaseFragment;
import com.elsazo.authenticationclient.base.Constant;
import com.elsazo.authenticationclient.ui.adapter.AdapterOrder;
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.views.dialog.DialogOrderCancel;
import com.elsazo.authenticationclient.views.dialog.DialogOrderReceive;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*待发货订单*/
public class FragmentPendingOrder extends BaseFragment {

    /**
     * UI相关
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    /**
     * 参数相关
     */
    AdapterOrder adapterOrder;
    /**
     * Next page to request; 1 means the response replaces the rows instead of appending, and
     * onRefresh and onUpdateListener both reset it.
     */
    int page = 1;
    /**
     * Holds the server's nextPage flag from the last successful response; while it is false, load
     * more neither advances page nor sends a request.
     */
    boolean isLoadMore = true;
    /**
     * Makes the automatic first load happen only the first time the fragment becomes visible.
     */
    boolean isFirst=true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in init; EventBus throws if the same subscriber is registered
        // twice, so every register needs this unregister before the next one.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpdateListener(String msg){
        // Every String posted on the bus arrives here, and the test is a case-sensitive substring
        // match, so the "Update_order_num" string this class posts does not contain "updata_order"
        // and cannot start another reload.
        if (!TextUtils.isEmpty(msg)&&msg.contains("updata_order")){
            // Resets paging the same way onRefresh does but calls getList directly, so no
            // pull-down header animation is shown.
            isLoadMore=true;
            page=1;
            getList();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        adapterOrder=new AdapterOrder(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterOrder.setOnItemClickListener(new AdapterOrder.OnItemClickListener() {
            @Override
            public void OnClick(final String orderId) {
                final DialogOrderReceive dialogOrderReceive=DialogOrderReceive.newInstance();
                dialogOrderReceive.setOnClickListener(new DialogOrderReceive.OnClickListener() {

                    @Override
                    public void submit() {
                        receive(orderId);
                    }
                });
                if (!dialogOrderReceive.isAdded() && !dialogOrderReceive.isVisible() && !dialogOrderReceive.isRemoving()) {
                    dialogOrderReceive.show(getChildFragmentManager(), "FRAGMENT_ALL_DIALOG");
                }

            }

            @Override
            public void OnCancel(final String orderId) {
                DialogOrderCancel dialog=DialogOrderCancel.newInstance();
                dialog.setOnClickListener(new DialogOrderCancel.OnClickListener() {
                    @Override
                    public void submit() {
                        cancelOrder(orderId);
                    }
                });
                if (!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving()) {
                    dialog.show(getChildFragmentManager(), "FRAGMENT_ALL_DIALOG");
                }
            }
        });
        recyclerView.setAdapter(adapterOrder);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page at 1, the first pull-up makes it 2 before getList reads it; if that
                // request fails, onError sets it back to 1.
                if (isLoadMore){
                    page++;
                    getList();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Paging is reset before the request so that getList treats the response as page 1
                // and replaces the adapter's rows.
                isLoadMore=true;
                page=1;
                getList();
            }
        });

    }

    /*撤销订单*/
    private void cancelOrder(String orderId){

        Map<String,String> map=new HashMap<>();
        map.put("orderId",orderId);
        // Shows the loading dialog that both callbacks below dismiss.
        showDialog();
        CenterAPI.getInstance().getOrderCancel(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(msg);
            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanCurrency bean= (BeanCurrency) data;
                // Status is compared as the string "200"; any other value shows the server's
                // message and leaves the list as it is.
                if (bean.status.equals("200")){
                    // autoRefresh runs the onRefresh listener set in init, reloading from page 1
                    // so the list reflects the cancellation.
                    refreshLayout.autoRefresh();
                }else {
                    UtilsToast.showSingleToast_Center(bean.message);
                }


            }
        });
    }

    @Override
    public void setVisibleHint(boolean isVisibleToUser) {
        super.setVisibleHint(isVisibleToUser);
        Log.d("login_log","undelivered isVisible  = "+isVisibleToUser);
        // The first visible call starts the initial load through autoRefresh; later visibility
        // changes keep the list already loaded.
        if (isVisibleToUser&&isFirst){
            isFirst=false;
            refreshLayout.autoRefresh();
        }
    }

    /*获取订单列表*/
    private void getList(){
        Map<String,String> params=new HashMap<>();
        // The page is sent as a decimal string, so page 2 becomes "2"; the status value selects
        // which orders the server returns.
        params.put("page",page+"");
        params.put("status","undelivered");
        CenterAPI.getInstance().getOrderList(params, BeanOrderList.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                // A failed later page is asked for again by the next load more.
                if (page > 1) {
                    page--;
                }
                // Both finish calls run so that whichever indicator started this request,
                // pull-down or pull-up, stops.
                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (adapterOrder.getAllData()==null){
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanOrderList bean= (BeanOrderList) data;
                if (bean.data!=null){
                    isLoadMore=bean.data.nextPage;
                    if (bean.data.list!=null){
                        if (page==1){
                            // Only page 1 updates the shared order count, and the
                            // "Update_order_num" post tells other subscribers that it changed.
                            Constant.OrderNum=bean.data.totalCount;
                            EventBus.getDefault().post("Update_order_num");
                            adapterOrder.refresh(bean.data.list);
                        }else {
                            adapterOrder.loadMore(bean.data.list);
                        }
                    }
                    // Any response that carries data shows the list; the empty check further down
                    // can hide it again.
                    refreshLayout.setVisibility(View.VISIBLE);
                    ll_null.setVisibility(View.GONE);
                }
                if (refreshLayout!=null){
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // When the server reports no next page, the footer switches to its
                    // no-more-data state and stops offering load more.
                    if (!isLoadMore){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // This check also runs when bean.data was null, so an adapter left empty after a
                // successful response shows the empty view.
                if (adapterOrder.getAllData().size()==0){
                    refreshLayout.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /*接收订单*/
    private void receive(String orderId){
        Map<String,String> map=new HashMap<>();
        map.put("orderId",orderId);
        // No loading dialog is shown here, yet both callbacks dismiss one; a network failure is
        // silent and shows no toast.
        CenterAPI.getInstance().getOrderReceive(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanCurrency beanCurrency = (BeanCurrency) data;
                // Only status "200" counts as success; the list then reloads from page 1
                // through autoRefresh, so no page is appended twice.
                if (beanCurrency.status.equals("200")) {
                    refreshLayout.autoRefresh();
                } else {
                    UtilsToast.showSingleToast_Center(beanCurrency.message);
                }
            }
        });
    }
}
