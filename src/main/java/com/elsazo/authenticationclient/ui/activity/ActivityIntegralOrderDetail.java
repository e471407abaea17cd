/*
 * Loads one points order by the id passed in the intent and fills the detail screen: status icon
 * and sections, address, product list, totals, times and depot. getData opens a progress dialog
 * and requests the detail through CenterAPI. On status "200" it hands the data to setData, which
 * also calls setAddress and setOrderInfo; any other status shows the server message and closes the
 * screen. The confirm button appears only for undelivered orders and calls receive, which on
 * success posts an EventBus string and runs getData again, so the screen redraws with the new
 * status. Each request callback dismisses the dialog opened before it.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.bean.BeanIntegralOrderDetail;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.ui.adapter.AdapterIntegralOrderProduct;
import com.elsazo.authenticationclient.utils.UtilsTimeStamp;
import com.elsazo.authenticationclient.utils.UtilsToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ActivityIntegralOrderDetail extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.iv_order_detail_type)
    ImageView iv_order_detail_type;
    @BindView(R.id.tv_order_detail_type)
    TextView tv_order_detail_type;
    @BindView(R.id.tv_order_detail_address_detail)
    TextView tv_order_detail_address_detail;
    @BindView(R.id.tv_order_detail_name_phone)
    TextView tv_order_detail_name_phone;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_order_detail_good_num)
    TextView tv_order_detail_good_num;
    @BindView(R.id.tv_order_detail_paid_amount)
    TextView tv_order_detail_paid_amount;
    @BindView(R.id.tv_order_detail_orderNo)
    TextView tv_order_detail_orderNo;
    @BindView(R.id.tv_order_detail_remarks)
    TextView tv_order_detail_remarks;
    @BindView(R.id.tv_order_detail_time)
    TextView tv_order_detail_time;
    /**
     * Holds the delivery-time row. setData only ever makes it visible (for receiving and completed
     * orders), so otherwise it keeps the layout's own visibility.
     */
    @BindView(R.id.ll_order_detail_receiving)
    LinearLayout ll_order_detail_receiving;
    @BindView(R.id.tv_order_detail_delivery_time)
    TextView tv_order_detail_delivery_time;
    /**
     * Holds the receipt-time row, made visible only for completed orders.
     */
    @BindView(R.id.ll_order_detail_completed)
    LinearLayout ll_order_detail_completed;
    @BindView(R.id.tv_order_detail_receiving_time)
    TextView tv_order_detail_receiving_time;
    /**
     * Confirm-receipt button. Every setData hides it first and shows it again only for undelivered
     * orders.
     */
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_depot)
    TextView tv_depot;

    /**
     * Replaced in initDatas by the intent extra, which is null if the extra is absent. The same
     * value is sent by both getData and receive.
     */
    String orderId  = "";
    /**
     * Rebuilt on every setData, so a reload replaces the adapter instead of updating the old one.
     */
    AdapterIntegralOrderProduct adapterIntegralOrderProduct;

    /**
     * 启动界面
     * @param context     上下文
     */
    public static void startActivity( Context context,String orderId){
        // The "orderId" key must match the key initDatas reads.
        context.startActivity(new Intent(context, ActivityIntegralOrderDetail.class).putExtra("orderId",orderId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_order_detail;
    }

    @Override
    public void initDatas() {
        // The status-bar spacer is sized first; the request starts once orderId has been read.
        mImmersionBar.setStatusBarView(this, top_view);
        orderId = getIntent().getStringExtra("orderId");
        getData();
    }

    /**
     * Also used as the reload after confirming receipt; each call opens its own dialog.
     */
    private void getData() {
        showDialog();
        Map<String,Object> map = new HashMap<>();
        map.put("orderId",orderId);
        CenterAPI.getInstance().getGoodsOrderDetail(map, BeanIntegralOrderDetail.class, new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                dismissDialog();
                BeanIntegralOrderDetail beanIntegralOrderDetail = (BeanIntegralOrderDetail) object;
                // The server status is compared as the string "200"; any other value closes the
                // screen after the toast.
                if("200".equals(beanIntegralOrderDetail.status)){
                    setData(beanIntegralOrderDetail.data);
                }else{
                    UtilsToast.showSingleToast_Center(beanIntegralOrderDetail.message);
                    finish();
                }
            }
            @Override
            public void onError(int code, String msg) {
                // Only dismisses the dialog, so the screen keeps its previous content (empty on
                // first load) and shows no message.
                dismissDialog();
            }
        });
    }

    /**
     * A null data object leaves the screen unchanged. A status key other than the three listed
     * changes no icon or sections, but its description still fills the type label. For example,
     * "receiving" sets the receiving icon, shows the delivery row and leaves confirm hidden.
     */
    private void setData(BeanIntegralOrderDetail.DataDTO data) {
        if (data != null) {
            tv_confirm.setVisibility(View.GONE);
            switch (data.status.key){
                case "completed":{
                    iv_order_detail_type.setImageResource(R.mipmap.icon_order_detail_type_completed);
                    ll_order_detail_receiving.setVisibility(View.VISIBLE);
                    ll_order_detail_completed.setVisibility(View.VISIBLE);
                    break;
                }
                case "receiving":{
                    iv_order_detail_type.setImageResource(R.mipmap.icon_order_detail_type_receiving);
                    ll_order_detail_receiving.setVisibility(View.VISIBLE);
                    break;
                }
                case "undelivered":{
                    iv_order_detail_type.setImageResource(R.mipmap.icon_order_detail_type_undelivered);
                    tv_confirm.setVisibility(View.VISIBLE);
                    break;
                }
            }
            tv_order_detail_type.setText(data.status.desc);
            setAddress(data.address);

            // posttime is turned into a string before formatting, so its text form is what the
            // formatter receives.
            adapterIntegralOrderProduct = new AdapterIntegralOrderProduct(this, UtilsTimeStamp.getYYYYMMDDHHmmss(""+data.posttime));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapterIntegralOrderProduct);
            adapterIntegralOrderProduct.refresh(data.commodityList);

            setOrderInfo(data);
            // The depot line is optional. For a depot named "A" that is a group customer, it reads
            // "A" followed by the group-customer suffix.
            if(data.depot != null){
                String groupSuffix = "";
                if(data.depot.groupCustomer){
                    groupSuffix = "  |   集团客户";
                }
                tv_depot.setText(data.depot.name+groupSuffix);
            }
        }
    }

    /**
     * 设置订单数据信息
     * @param data
     */
    private void setOrderInfo(BeanIntegralOrderDetail.DataDTO data) {
        // Counts list entries, not summed item quantities.
        tv_order_detail_good_num.setText(""+data.commodityList.size());
        // Formats paymentAmount with UtilsTimeStamp.getNumber and argument 2, then appends the
        // points unit.
        tv_order_detail_paid_amount.setText(UtilsTimeStamp.getNumber(data.paymentAmount,2)+"积分");
        tv_order_detail_orderNo.setText(data.orderNo);
        tv_order_detail_time.setText(UtilsTimeStamp.getYYYYMMDDHHmmss(""+data.posttime));
        // Delivery and receipt times are formatted even when their rows are hidden for the current
        // status.
        tv_order_detail_delivery_time.setText(UtilsTimeStamp.getYYYYMMDDHHmmss(""+data.deliveryTime));
        tv_order_detail_receiving_time.setText(UtilsTimeStamp.getYYYYMMDDHHmmss(""+data.receiptTime));
        tv_order_detail_remarks.setText(data.note);
    }

    /**
     * Concatenating null parts yields the text "null", which replaceAll removes. For example,
     * province "X", city null and county "Y" gives "XnullY…", shown as "XY…".
     */
    private void setAddress(BeanIntegralOrderDetail.AddressDTO address) {
        String addressDetail = address.provinceName+address.cityName+address.countyName+address.detailAddress;
        tv_order_detail_address_detail.setText(addressDetail.replaceAll("null", ""));
        tv_order_detail_name_phone.setText(address.name +"    |    "+address.telephone);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            // The dialog opened here is dismissed by receive's callbacks.
            case R.id.tv_confirm: {
                showDialog();
                receive(orderId);
                break;
            }
        }
    }

    /**
     * 确认收货
     * @param orderId
     */
    private void receive(String orderId) {
        // Any response that reaches onSuccess counts as success; the BeanCurrency body is not
        // examined.
        Map<String,Object> map = new HashMap<>();
        map.put("orderId",orderId);
        CenterAPI.getInstance().getGoodsOrderReceive(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                dismissDialog();
                // Broadcasts this string on the default EventBus for subscribers that watch for
                // it, then reloads the detail; getData opens a fresh dialog.
                EventBus.getDefault().post("updata_integral_order");
                getData();
            }

            @Override
            public void onError(int code, String msg) {
                dismissDialog();
            }
        });
    }
}
