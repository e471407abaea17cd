/*
 * Binds one points-order card per order. It shows the customer avatar, the store line, the order
 * number and the status text, plus a nested product list built by AdapterIntegralOrderProduct,
 * which gets the order's formatted post time. A confirm button appears only for "undelivered"
 * orders and hands the order id to the listener given to setOnItemClickListener. A tap on the card
 * opens the order detail screen. The listener field is read when the click happens, so a listener
 * set after binding still works.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanIntegralOrderList;
import com.elsazo.authenticationclient.ui.activity.ActivityIntegralOrderDetail;
import com.elsazo.authenticationclient.utils.UtilImageLoader;
import com.elsazo.authenticationclient.utils.UtilsTimeStamp;

public class AdapterIntegralOrder extends BaseRecyclerAdapter<BeanIntegralOrderList.ListDTO> {
    /**
     * Used to build the nested list's layout manager and to start the detail activity.
     */
    Context context;

    public AdapterIntegralOrder(Context context) {
        super(R.layout.layout_item_integral_order);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanIntegralOrderList.ListDTO model, int position) {
        // Any exception skips the rest of the binding without a trace, so views after the failing
        // step keep what a recycled card last showed.
        try {
            //订单类型
            TextView tv_item_order_type = holder.itemView.findViewById(R.id.tv_item_order_type);
            //设置头像
            if (model.user != null) {
                ImageView iv_item_avatar = holder.itemView.findViewById(R.id.iv_item_avatar);
                UtilImageLoader.loadAvatar2(model.user.avatar, iv_item_avatar);
            }
            //门店名称
            if (model.depot != null) {
                TextView tv_item_shop_name = holder.itemView.findViewById(R.id.tv_item_shop_name);
                tv_item_shop_name.setText(model.depot.name + " | " + model.depot.mobile);
                TextView tv_employeeName = holder.itemView.findViewById(R.id.tv_employeeName);
                // Group customers get a suffix on the employee line, so the text reads
                // employeeName followed by "  |   集团客户". A null employeeName is printed as "null"
                // by string concatenation.
                String groupSuffix = model.depot.groupCustomer ? "  |   集团客户" : "";
                tv_employeeName.setText(model.depot.employeeName + groupSuffix);
            }
            //订单号
            TextView tv_item_order_id = holder.itemView.findViewById(R.id.tv_item_order_id);
            tv_item_order_id.setText("订单号：" + model.orderNo);
            //显示状态
            if (model.status != null)
                tv_item_order_type.setText(model.status.desc);
            //底部商品数据
            RecyclerView rv_item_product = holder.itemView.findViewById(R.id.rv_item_product);
            // A fresh child adapter is made on each bind. The post time is formatted once here,
            // and every product row of this order shows that same string.
            AdapterIntegralOrderProduct adapterProduct = new AdapterIntegralOrderProduct(context, UtilsTimeStamp.getYYYYMMDDHHmm(model.posttime + ""));
            rv_item_product.setLayoutManager(new LinearLayoutManager(context));
            rv_item_product.setAdapter(adapterProduct);

            // A null list is passed through to the child adapter as is.
            adapterProduct.refresh(model.commodityList);

            //确定按钮
            TextView tv_determine = holder.itemView.findViewById(R.id.tv_item_determine);
            // An order without a status shows no confirm button.
            tv_determine.setVisibility(model.status != null && "undelivered".equals(model.status.key) ? View.VISIBLE : View.GONE);
            // Copied to a local so the anonymous listeners below can capture it; the same id feeds
            // both the confirm and detail clicks.
            String orderId = model.orderId;

            tv_determine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered listener the confirm tap does nothing.
                    if (onItemClickListener != null)
                        onItemClickListener.OnClick(orderId);
                }
            });
            //点击进入详情
            holder.itemView.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityIntegralOrderDetail.startActivity(context, orderId);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Lets the hosting screen react to the confirm button with just the order id.
     */
    public interface OnItemClickListener {
        void OnClick(String orderId);

    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
