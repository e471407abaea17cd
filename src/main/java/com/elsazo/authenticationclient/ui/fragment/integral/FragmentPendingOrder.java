/*
 * Shows the paged list of integral orders with status "undelivered", with pull-to-refresh,
 * load-more and a receipt action on each row. init only wires views and listeners; the first
 * request comes from setVisibleHint, a bus string with the reload marker, or a pull-down. Every
 * reload sets start to 0 and isLoadMore to true before getList, while load-more increments start
 * first. getList's callback replaces or appends rows and switches between the list and the
 * placeholder. When a first page arrives, it also publishes the server's total count through
 * Constant.IntegralOrderNum and a bus notice.
 */
package com.elsazo.authenticationclient.ui.fragment.integral;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.elsazo.authenticationclient.api.bean.BeanIntegralOrderList;
import com.elsazo.authenticationclient.base.BaseFragment;
import com.elsazo.authenticationclient.base.Constant;
import com.elsazo.authenticationclient.ui.adapter.AdapterIntegralOrder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentPendingOrder extends BaseFragment {

    /**
     * Filled by FragmentPendingOrder_ViewBinding, and set back to null when that binding is
     * unbound.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    AdapterIntegralOrder adapterOrder;

    /**
     * Zero-based page index. When it is 0 a reply replaces the rows and updates the shared count;
     * a higher value appends the reply.
     */
    int start = 0;
    /**
     * Holds the last reply's nextPage flag; while it is false, load-more sends nothing.
     */
    boolean isLoadMore = true;
    /**
     * Ensures only the first visible report starts an automatic refresh.
     */
    boolean isFirst = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in init so the bus stops holding and calling this fragment once its
        // views are destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus事件监听
     */
    @Subscribe
    public void onUpdateListener(String s) {
        // A substring match, so any posted string containing the marker restarts from page 0,
        // while other strings are ignored.
        if (!TextUtils.isEmpty(s) && s.contains("updata_integral_order")) {
            isLoadMore = true;
            start = 0;
            getList();
        }
    }

    @Override
    protected void init() {
        // EventBus throws on a second registration of the same object, so init must not run again
        // before onDestroyView.
        EventBus.getDefault().register(this);
        adapterOrder = new AdapterIntegralOrder(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A row's action sends its order id to receive; after the server confirms, the list
        // reloads.
        adapterOrder.setOnItemClickListener(new AdapterIntegralOrder.OnItemClickListener() {
            @Override
            public void OnClick(String orderId) {
                receive(orderId);
            }
        });
        recyclerView.setAdapter(adapterOrder);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No request and no change to start when the last reply reported no next page.
                if (isLoadMore) {
                    start++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // For example, a pull-down at start 3 sends page 0, whose reply replaces the rows
                // and refreshes the total count.
                isLoadMore = true;
                start = 0;
                getList();
            }
        });
    }

    //页面是否可见
    @Override
    public void setVisibleHint(boolean isVisible) {
        super.setVisibleHint(isVisible);
        Log.d("login_log", "isVisible  = " + isVisible);
        if (isVisible && isFirst) {
            // init does not refresh, so unless an event or pull-down came first, this call makes
            // the first request.
            isFirst = false;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 接口：待发货列表
     */
    private void getList() {
        Map<String, Object> paras = new HashMap<>();
        paras.put("start", start + "");
        // The server filters by this status; the completed list sends "completed" and the
        // all-orders list sends none.
        paras.put("status", "undelivered");
        CenterAPI.getInstance().getGoodsOrderList(paras,
                BeanIntegralOrderList.class, new OnRequestListener() {
                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        dismissDialog();
                        // A failed later page is asked for again by the next load more.
                        if (start > 0) {
                            // For example, a failed load-more that moved start from 2 to 3 sets it
                            // back to 2, so the next load-more asks for page 3 again.
                            start--;
                        }
                        //下拉刷新关闭
                        if (refreshLayout != null) {
                            // Both indicators are closed because the failed request may have been
                            // a pull-down or a load-more.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Only null adapter data shows the placeholder; rows already loaded stay
                        // visible.
                        if (adapterOrder.getAllData() == null) {
                            refreshLayout.setVisibility(View.GONE);
                            ll_null.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        dismissDialog();
                        BeanIntegralOrderList bean = (BeanIntegralOrderList) obj;
                        // A reply without data leaves isLoadMore, the rows and the shared count
                        // unchanged.
                        if (bean.data != null) {
                            //是否有下页
                            isLoadMore = bean.data.nextPage;
                            //列表数据
                            if (bean.data.list != null) {
                                // Only a first-page reply with a non-null list updates the count.
                                // For example, totalCount 5 sets Constant.IntegralOrderNum to 5
                                // before the notice is posted, so subscribers read the new value.
                                if (start == 0) {
                                    //通过EventBus发送待处理兑换订单数量
                                    Constant.IntegralOrderNum = bean.data.totalCount;
                                    // This string lacks the reload marker that onUpdateListener
                                    // tests for, so the post does not start another reload here.
                                    EventBus.getDefault().post("Update_Integral_order_num");
                                    adapterOrder.refresh(bean.data.list);
                                } else {
                                    adapterOrder.loadMore(bean.data.list);
                                }
                            }
                            refreshLayout.setVisibility(View.VISIBLE);
                            ll_null.setVisibility(View.GONE);
                        }
                        //下拉刷新关闭
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            if (!isLoadMore) {
                                // Switches the footer to no-more-data once the server reports no
                                // next page.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // Checked after the reply is applied, so an empty first page shows the
                        // placeholder.
                        if (adapterOrder.getAllData().size() == 0) {
                            refreshLayout.setVisibility(View.GONE);
                            ll_null.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 接口：订单签收
     */
    private void receive(String orderId) {
        Map<String, Object> paras = new HashMap<>();
        paras.put("orderId", orderId);
        // A failure only closes the dialog. A success reloads from page 0, which also posts the
        // updated total count.
        CenterAPI.getInstance().getGoodsOrderReceive(paras,
                BeanCurrency.class, new OnRequestListener() {
                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        dismissDialog();
                        isLoadMore = true;
                        start = 0;
                        getList();
                    }
                });

    }

    @Override
    public int getLayoutResId() {
        // Shared with the other order lists, so the layout must provide refreshLayout,
        // recyclerView and ll_null.
        return R.layout.fragment_order_list;
    }

}
