/*
 * Shows the packets in a paged list with pull-to-refresh. Tapping a packet loads its detail into
 * ll_detail, where the price can be edited and saved. start is the page value sent to
 * getPacketList. Refresh resets it to 0 and replaces the adapter's items, while load-more adds one
 * and appends. The server's nextPage flag, kept in isLoadMore, decides whether load-more still
 * fetches. packetId remembers the last loaded detail so save knows which packet to update. The
 * activity is registered on EventBus from initDatas until onDestroy. A successful save or a
 * matching string event reloads the list.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.bean.BeanPacket;
import com.elsazo.authenticationclient.api.bean.BeanPacketDetail;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.ui.adapter.AdapterPackageGroup;
import com.elsazo.authenticationclient.ui.adapter.AdapterPacket;
import com.elsazo.authenticationclient.utils.UtilImageLoader;
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.views.richtxtview.XRichText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @action 套餐管理：套餐列表，套餐详情（分组与产品），修改套餐价格
 */
public class ActivityPackeManagement extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_null)
    TextView tv_null;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_packetNo)
    TextView tv_packetNo;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_every_quantity)
    TextView tv_every_quantity;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.rv_group)
    RecyclerView rv_group;
    @BindView(R.id.xr_content)
    XRichText xr_content;

    /**
     * Both adapters are created once in initDatas and refilled from each response.
     */
    AdapterPacket adapterPacket;
    AdapterPackageGroup adapterPackageGroup;
    /**
     * Raised by one per load-more and reset to 0 on refresh; it is sent unchanged as the start
     * parameter.
     */
    int start = 0;
    /**
     * Copies the last page's nextPage flag; while it is false, load-more does not send a request.
     */
    boolean isLoadMore = true;
    /**
     * Stays 0 until a detail has loaded; save sends whatever value was set last.
     */
    long packetId = 0;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, ActivityPackeManagement.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_packe_management;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this, top_view);
        // Registration is needed for onPriceUpdated to receive events and is undone in onDestroy.
        EventBus.getDefault().register(this);
        adapterPacket = new AdapterPacket(mContext);
        // A row tap hands the packet's id to getPacketDetail, which fills and opens the detail.
        adapterPacket.setOnClickListener(new AdapterPacket.OnClickListener() {
            @Override
            public void OnClick(long packetId) {
                getPacketDetail(packetId);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapterPacket);
        adapterPackageGroup = new AdapterPackageGroup(mContext);
        rv_group.setNestedScrollingEnabled(false);
        rv_group.setLayoutManager(new LinearLayoutManager(mContext));
        rv_group.setAdapter(adapterPackageGroup);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (isLoadMore) {
                    // After a refresh (start 0), the first load-more asks for start 1 and the next
                    // one for 2.
                    start++;
                    getPacketList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh turns paging back on, because the previous list may have reached its
                // end.
                isLoadMore = true;
                start = 0;
                getPacketList();
            }
        });
        // autoRefresh starts the refresh animation and calls onRefresh, which makes the first
        // request.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.tv_set_price, R.id.tv_save})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_set_price:
                // type 1: the custom price goes to the packets
                ActivitySetPrice.startActivity(mContext, 1);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The detail closes first, back to the list.
        if (ll_detail.getVisibility() == View.VISIBLE) {
            ll_detail.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private void getPacketList() {
        Map<String, Object> map = new HashMap<>();
        // start is sent as a string, made by joining it with "".
        map.put("start", "" + start);
        CenterAPI.getInstance().getPacketList(map, BeanPacket.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                // Both indicators are stopped because either gesture may have started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                UtilsToast.showSingleToast_Center(msg);
            }

            @Override
            public void onSuccess(Object o) {
                BeanPacket bean = (BeanPacket) o;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A response without data leaves the list, start and isLoadMore as they were.
                if (bean.data == null) {
                    return;
                }
                isLoadMore = bean.data.nextPage;
                // Page 0 replaces the items and any later page appends, so a refresh never keeps
                // stale rows.
                if (start == 0) {
                    adapterPacket.refresh(bean.data.list);
                } else {
                    adapterPacket.loadMore(bean.data.list);
                }
                // The empty hint depends on the adapter's total count after the update, so an
                // empty later page does not show it while earlier rows are still listed.
                tv_null.setVisibility(adapterPacket.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                if (!isLoadMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void getPacketDetail(long id) {
        Map<String, Object> map = new HashMap<>();
        // The id goes in as a long, unlike the string start in getPacketList.
        map.put("packetId", id);
        showDialog();
        CenterAPI.getInstance().getPacketDetail(map, BeanPacketDetail.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(msg);
            }

            @Override
            public void onSuccess(Object o) {
                dismissDialog();
                BeanPacketDetail bean = (BeanPacketDetail) o;
                if (bean.data == null) {
                    return;
                }
                // Kept so save updates the packet whose detail is on screen.
                packetId = bean.data.packetId;
                UtilImageLoader.loadImg(bean.data.imageUrl, iv_img);
                tv_name.setText(bean.data.name);
                // Each label comes from a format string with the packet value filled into its
                // placeholder.
                tv_packetNo.setText(getString(R.string.packet_no, bean.data.packetNo));
                tv_original_price.setText(getString(R.string.packet_original_price, bean.data.originalPrice + ""));
                tv_every_quantity.setText(getString(R.string.packet_every_quantity, bean.data.everyQuantity));
                // The current price is shown as editable text, so saving without a change resends
                // the same value.
                et_price.setText(bean.data.price + "");
                xr_content.text(bean.data.content);
                adapterPackageGroup.refresh(bean.data.groupList);
                // The detail becomes visible only after all its fields are filled.
                ll_detail.setVisibility(View.VISIBLE);
            }
        });
    }

    private void save() {
        // Only emptiness is checked; the price text is sent exactly as typed.
        if (TextUtils.isEmpty(et_price.getText().toString())) {
            UtilsToast.showSingleToast_Center(getString(R.string.packet_price_hint));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("packetId", packetId);
        map.put("price", et_price.getText().toString());
        showDialog();
        CenterAPI.getInstance().UpdatePacketPrice(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(msg);
            }

            @Override
            public void onSuccess(Object o) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) o;
                // Any status other than "200" shows the server's message and leaves the detail
                // open for another try.
                if (!"200".equals(bean.status)) {
                    UtilsToast.showSingleToast_Center(bean.message);
                    return;
                }
                UtilsToast.showSingleToast_Center(getString(R.string.packet_price_saved));
                // On success the detail closes and the list reloads from page 0, so the new price
                // appears.
                ll_detail.setVisibility(View.GONE);
                refreshLayout.autoRefresh();
            }
        });
    }

    @Subscribe
    public void onPriceUpdated(String event) {
        // Only a non-empty string that contains this marker triggers a reload; other String events
        // are ignored.
        if (!TextUtils.isEmpty(event) && event.contains("UpdateProductCustomPrice")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initDatas, so the destroyed activity gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
