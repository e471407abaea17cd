/*
 * Loads one order by the id passed in the Intent and fills the screen from the server reply.
 * setData picks the status icon and visible sections, hands products to the adapter and fills
 * amounts, times and address. When the order is undelivered or partly delivered, the confirm
 * button opens a dialog. receive then builds a request from the items the user selected in the
 * adapter, sends it, and on success posts "updata_order" and reloads through getData. getData,
 * setData and receive share orderId and the adapter's item list.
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

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.bean.BeanOrderDetail;
import com.elsazo.authenticationclient.api.bean.BeanOrderList;
import com.elsazo.authenticationclient.api.post.BeanOrderReceiveAlonePost;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.ui.adapter.AdapterOrderDetailProduct2;
import com.elsazo.authenticationclient.utils.UtilsTimeStamp;
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.views.dialog.DialogOrderReceive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ActivityOrderDetail extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_order_detail_type)
    TextView tv_order_detail_type;
    @BindView(R.id.iv_order_detail_type)
    ImageView iv_order_detail_type;
    @BindView(R.id.tv_order_detail_address_detail)
    TextView tv_order_detail_address_detail;
    @BindView(R.id.tv_order_detail_name_phone)
    TextView tv_order_detail_name_phone;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the order's commodity rows together with their select flags. receive reads both when
     * it builds the request.
     */
    AdapterOrderDetailProduct2 adapterOrderDetailProduct;


    @BindView(R.id.tv_depot)
    TextView tv_depot;

    @BindView(R.id.ll_order_detail_undelivered)
    LinearLayout ll_order_detail_undelivered;
    @BindView(R.id.ll_order_detail_receiving)
    LinearLayout ll_order_detail_receiving;
    @BindView(R.id.ll_order_detail_completed)
    LinearLayout ll_order_detail_completed;
    @BindView(R.id.ll_order_detail_close)
    LinearLayout ll_order_detail_close;
    @BindView(R.id.tv_order_detail_good_num)
    TextView tv_order_detail_good_num;
    @BindView(R.id.tv_order_detail_total_goods)
    TextView tv_order_detail_total_goods;
    @BindView(R.id.tv_order_detail_paid_amount)
    TextView tv_order_detail_paid_amount;
    @BindView(R.id.tv_order_detail_orderNo)
    TextView tv_order_detail_orderNo;
    @BindView(R.id.tv_order_detail_time)
    TextView tv_order_detail_time;
    @BindView(R.id.tv_order_detail_discountPrice)
    TextView tv_order_detail_discountPrice;
    @BindView(R.id.tv_order_detail_tax_rate)
    TextView tv_order_detail_tax_rate;
    @BindView(R.id.tv_order_detail_close_time)
    TextView tv_order_detail_close_time;
    @BindView(R.id.tv_order_detail_close_reason)
    TextView tv_order_detail_close_reason;
    @BindView(R.id.tv_order_detail_pay_type)
    TextView tv_order_detail_pay_type;
    @BindView(R.id.tv_order_detail_pay_time)
    TextView tv_order_detail_pay_time;
    @BindView(R.id.tv_order_detail_delivery_time)
    TextView tv_order_detail_delivery_time;
    @BindView(R.id.tv_order_detail_receiving_time)
    TextView tv_order_detail_receiving_time;


    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Replaced in initDatas by the "orderId" extra. It becomes null if the extra is missing.
     */
    String orderId = "";
    /**
     * Stores the id under the "orderId" key that initDatas reads back.
     */
    public static void startActivity(Context context,String orderId){
        context.startActivity(new Intent(context,ActivityOrderDetail.class).putExtra("orderId",orderId));

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this, top_view);
        orderId = getIntent().getStringExtra("orderId");
        adapterOrderDetailProduct = new AdapterOrderDetailProduct2(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterOrderDetailProduct);
        // Called after the adapter is attached, because setData refreshes that adapter with the
        // loaded products.
        getData();
    }

    /**
     * Shows the loading dialog, and both callbacks dismiss it. A network error leaves the screen
     * as it was. A reply whose status is not "200" shows the server message and closes the
     * activity.
     */
    private void getData(){
        showDialog();
        Map<String,String> map = new HashMap<>();
        map.put("orderId",orderId);
        CenterAPI.getInstance().getOrderDetail(map, BeanOrderDetail.class, new OnRequestListener() {
            @Override
            public void onError(int resultCode, String msg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object info) {
                dismissDialog();
                BeanOrderDetail bean = (BeanOrderDetail) info;
                // The constant-first equals sends a null status to the else branch.
                if ("200".equals(bean.status)){
                    setData(bean.data);
                }else {
                    UtilsToast.showSingleToast_Center(bean.message);
                    finish();
                }
            }
        });
    }

    /**
     * Null data changes nothing. dataDTO.status and its key must be non-null, since a switch on a
     * null String throws. Sections build on each other: receiving shows the undelivered and
     * receiving blocks, completed shows all three. An unknown key shows no section and keeps the
     * icon. Sections are only ever made visible here, so a reload after a status change adds to
     * what is shown.
     */
    private void setData(BeanOrderDetail.DataDTO dataDTO){
        if (dataDTO!=null){
            // Hidden first so that only the undelivered and portion cases turn the confirm button
            // back on.
            tv_confirm.setVisibility(View.GONE);
            switch (dataDTO.status.key){
                case "undelivered"://待发货
                case "portion"://部分发货
                    iv_order_detail_type.setImageResource(R.mipmap.icon_order_detail_type_undelivered);
                    ll_order_detail_undelivered.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    break;
                case "receiving"://待收货

                    iv_order_detail_type.setImageResource(R.mipmap.icon_order_detail_type_receiving);
                    ll_order_detail_undelivered.setVisibility(View.VISIBLE);
                    ll_order_detail_receiving.setVisibility(View.VISIBLE);
                    break;
                case "completed"://完成

                    iv_order_detail_type.setImageResource(R.mipmap.icon_order_detail_type_completed);
                    ll_order_detail_undelivered.setVisibility(View.VISIBLE);
                    ll_order_detail_receiving.setVisibility(View.VISIBLE);
                    ll_order_detail_completed.setVisibility(View.VISIBLE);
                    break;
                case "closed"://关闭订单

                    iv_order_detail_type.setImageResource(R.mipmap.icon_order_detail_type_close);
                    ll_order_detail_close.setVisibility(View.VISIBLE);
                    break;
            }
            tv_order_detail_type.setText(dataDTO.status.desc);
            setAddress(dataDTO.address);

            // The type is set before refresh so the adapter knows the order status when it binds
            // the new rows.
            adapterOrderDetailProduct.setType(dataDTO.status.key);
            adapterOrderDetailProduct.refresh(dataDTO.commodityList);
            setOrderInfo(dataDTO);

            // The depot line is optional. When groupCustomer is true, a fixed suffix follows the
            // depot name.
            if (dataDTO.depot!=null){
                tv_depot.setText(dataDTO.depot.name+((dataDTO.depot.groupCustomer)?"  |   集团客户":""));
            }
        }
    }

    /**
     * Every field is filled whatever the status, and setData's section visibility decides which
     * ones the user sees. commodityList and paymentChannel must be non-null. Amounts go through
     * UtilsTimeStamp.getNumber with 2. Times are turned into strings by concatenation before
     * formatting.
     */
    private void setOrderInfo(BeanOrderDetail.DataDTO dataDTO){
        tv_order_detail_good_num.setText(""+dataDTO.commodityList.size());
        tv_order_detail_total_goods.setText("¥"+ UtilsTimeStamp.getNumber(dataDTO.commodityAmount,2));
        tv_order_detail_paid_amount.setText("¥"+ UtilsTimeStamp.getNumber(dataDTO.paymentAmount,2));
        tv_order_detail_orderNo.setText(dataDTO.orderNo);
        tv_order_detail_time.setText(UtilsTimeStamp.getYYYYMMDDHHmmss(""+dataDTO.posttime));
        tv_order_detail_discountPrice.setText(""+UtilsTimeStamp.getNumber(dataDTO.discountAmount,2));
        tv_order_detail_tax_rate.setText(""+UtilsTimeStamp.getNumber(dataDTO.taxAmount,2));

        tv_order_detail_close_time.setText(UtilsTimeStamp.getYYYYMMDDHHmmss(""+dataDTO.closeTime));
        tv_order_detail_close_reason.setText(dataDTO.closeReason);

        tv_order_detail_pay_type.setText(dataDTO.paymentChannel.desc);
        tv_order_detail_pay_time.setText(UtilsTimeStamp.getYYYYMMDDHHmmss(""+dataDTO.paymentTime));
        tv_order_detail_delivery_time.setText(UtilsTimeStamp.getYYYYMMDDHHmmss(""+dataDTO.deliveryTime));
        tv_order_detail_receiving_time.setText(UtilsTimeStamp.getYYYYMMDDHHmmss(""+dataDTO.receiptTime));

    }

    /**
     * addressDTO must be non-null. The province, city, county and detail parts are joined with no
     * separator.
     */
    private void setAddress(BeanOrderDetail.AddressDTO addressDTO){

        tv_order_detail_address_detail.setText(addressDTO.provinceName+addressDTO.cityName+addressDTO.countyName+addressDTO.detailAddress);
        tv_order_detail_name_phone.setText(addressDTO.name+"    |    "+addressDTO.telephone);
    }


    @OnClick({R.id.iv_back,R.id.tv_confirm})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                DialogOrderReceive dialog = DialogOrderReceive.newInstance();
                dialog.setOnClickListener(new DialogOrderReceive.OnClickListener() {
                    @Override
                    public void submit() {
                        // Uses the orderId field set in initDatas, so the request targets the
                        // order shown on screen.
                        receive(orderId);
                    }
                });
                // A new dialog is built on every tap, and this check shows it only if it is not
                // already attached, visible or being removed.
                if (!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving()) {
                    dialog.show(getSupportFragmentManager(), "FRAGMENT_ALL_DIALOG");
                }
                break;
        }
    }



    /**
     * Builds one form per chosen row. A product or packet row counts as a whole when its select
     * flag is set. An activity row keeps only its selected sub-products and is skipped if none are
     * selected. Rows of any other type are ignored. Example: product A selected, packet B not,
     * activity C with 2 of 3 sub-products selected gives two forms, A and C with 2 products.
     */
    private void receive(String orderId){

        BeanOrderReceiveAlonePost post = new BeanOrderReceiveAlonePost();
        post.orderId = orderId;
        List<BeanOrderReceiveAlonePost.DeliveryCommodityForm> list = new ArrayList<>();
        for (int i=0;i<adapterOrderDetailProduct.getAllData().size();i++){
            BeanOrderDetail.ProductDTO data = adapterOrderDetailProduct.getAllData().get(i);

            BeanOrderReceiveAlonePost.DeliveryCommodityForm form = new BeanOrderReceiveAlonePost.DeliveryCommodityForm();
            form.type = data.commodityType;
            switch (data.commodityType){
                case "product"://单品
                    if (data.select){
                        form.productId = data.productId;
                        form.delivered = true;
                        list.add(form);
                    }
                    break;
                case "packet"://套餐
                    if (data.select){
                        form.packetId = data.packetId;
                        // The packet's list is assigned, not copied, so marking delivered below
                        // also changes the adapter's own items.
                        form.productList = data.productList;
                        for (int j=0;j<form.productList.size();j++){
                            form.productList.get(j).delivered = true;
                        }
                        list.add(form);
                    }
                    break;
                case "activity"://活动
                    List<BeanOrderList.Product2DTO> product2DTOS = new ArrayList<>();
                    for (int j=0;j<data.productList.size();j++){
                        BeanOrderList.Product2DTO product2DTO = data.productList.get(j);
                        if (product2DTO.select){
                            product2DTOS.add(product2DTO);
                        }
                    }
                    if (product2DTOS.size()!=0){
                        form.activityId = data.activityId;
                        form.productList = product2DTOS;
                        for (int j=0;j<form.productList.size();j++){
                            form.productList.get(j).delivered = true;
                        }
                        list.add(form);
                    }
                    break;
            }

        }
        post.commodityList = list;
        // With nothing selected the user gets a toast and no request is sent.
        if (post.commodityList.size()==0){
            UtilsToast.showSingleToast_Center("请选择发货商品！");
            return;
        }
        showDialog();
        // Sends the built form. An error only closes the loading dialog, so the user's selection
        // stays as it was.
        CenterAPI.getInstance().getOrderReceiveAlone(post, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int resultCode, String msg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object info) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) info;
                // On status "200" tells the other order screens to reload, then reloads this detail
                // to show the new status; otherwise shows the server's message.
                if (bean.status.equals("200")) {
                    EventBus.getDefault().post("updata_order");
                    getData();
                } else {
                    UtilsToast.showSingleToast_Center(bean.message);
                }
            }
        });
    }
}
