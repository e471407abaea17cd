/*
 * Binds a regular order card. The header shows avatar, store, order number and status, with a
 * footer for order time, total item count and paid amount. Products go to a nested
 * AdapterOrderProduct, which calls back to reveal a gift line or to open the order detail. When an
 * order has more than one product, only the first is shown until the "more" row is tapped.
 * Undelivered orders show confirm and cancel buttons that hand the order id to the
 * OnItemClickListener. The whole bind sits in a try with an empty catch, so a failure leaves later
 * views holding their recycled contents.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanOrderList;
import com.elsazo.authenticationclient.ui.activity.ActivityOrderDetail;
import com.elsazo.authenticationclient.utils.UtilImageLoader;
import com.elsazo.authenticationclient.utils.UtilsTimeStamp;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrder extends BaseRecyclerAdapter<BeanOrderList.ListDTO> {
    Context context;

    public AdapterOrder(Context context) {
        super(R.layout.layout_item_order);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanOrderList.ListDTO model, int position) {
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
                String groupSuffix = model.depot.groupCustomer ? "  |   集团客户" : "";
                tv_employeeName.setText(model.depot.employeeName + groupSuffix);
            }
            //订单号
            TextView tv_item_order_id = holder.itemView.findViewById(R.id.tv_item_order_id);
            tv_item_order_id.setText("订单号：" + model.orderNo);
            //显示状态
            if (model.status != null)
                tv_item_order_type.setText(model.status.desc);
            //赠：xxx
            final TextView tv_item_gift_name = holder.itemView.findViewById(R.id.tv_item_gift_name);
            // Hidden before the child adapter is attached, so only an onGiftName callback can show
            // it again for this card.
            tv_item_gift_name.setVisibility(View.GONE);
            //底部商品数据
            RecyclerView rv_item_product = holder.itemView.findViewById(R.id.rv_item_product);
            // The child adapter receives the order status object as it stands, including null.
            AdapterOrderProduct adapterProduct = new AdapterOrderProduct(context, model.status);
            // The callbacks capture this card's gift TextView and model, so they act on the card
            // that was bound with them.
            adapterProduct.setOnClickListener(new AdapterOrderProduct.OnClickListener() {

                @Override
                public void onGiftName(String name) {
                    // Hidden at each bind, so a recycled card shows no gift line of an earlier order.
                    tv_item_gift_name.setVisibility(View.VISIBLE);
                    tv_item_gift_name.setText("赠：" + name);
                }

                @Override
                public void onDetail() {
                    ActivityOrderDetail.startActivity(context, model.orderId);
                }

            });
            rv_item_product.setLayoutManager(new LinearLayoutManager(context));
            rv_item_product.setAdapter(adapterProduct);
            // Passed to the child adapter before any of the refresh calls below.
            adapterProduct.setPaymentAmount(model.paymentAmount);

            //展开收起
            LinearLayout ll_item_order_more = holder.itemView.findViewById(R.id.ll_item_order_more);
            TextView tv_item_order_time = holder.itemView.findViewById(R.id.tv_item_order_time);
            TextView tv_order_num = holder.itemView.findViewById(R.id.tv_good_num);
            TextView tv_order_price = holder.itemView.findViewById(R.id.tv_order_price);
            tv_item_order_time.setText("下单时间:" + UtilsTimeStamp.getYYYYMMDDHHmm(model.posttime + ""));

            //商品数据
            List<BeanOrderList.ProductDTO> allList = model.commodityList;
            tv_order_price.setText("¥" + model.paymentAmount);
            // If the list is null the count text is not set and keeps whatever the recycled card
            // last showed. The price line above is still written.
            if (allList != null) {
                int total = 0;
                // Sums quantities rather than counting rows; quantities 2 and 3 give "共5件商品  实收：".
                for (int i = 0; i < allList.size(); i++) {
                    total += allList.get(i).quantity;
                }
                tv_order_num.setText("共" + total + "件商品  实收：");
            }

            // A null product list makes size() throw here; the catch hides the "more" row and no
            // refresh is issued.
            try {
                // With three products, one row is shown and the "more" row is visible. Tapping it
                // refreshes the same child adapter with all three and hides the row. With zero or
                // one product, the list is shown whole.
                if (allList.size() > 1) {
                    List<BeanOrderList.ProductDTO> list = new ArrayList<>();
                    list.add(allList.get(0));
                    adapterProduct.refresh(list);
                    ll_item_order_more.setVisibility(View.VISIBLE);
                    ll_item_order_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapterProduct.refresh(allList);
                            ll_item_order_more.setVisibility(View.GONE);
                        }
                    });
                } else {
                    adapterProduct.refresh(model.commodityList);
                    ll_item_order_more.setVisibility(View.GONE);
                }
            } catch (Exception exception) {
                ll_item_order_more.setVisibility(View.GONE);

            }

            //确定收货、撤单
            TextView tv_item_determine = holder.itemView.findViewById(R.id.tv_item_determine);
            // Confirm-receipt and cancel are both shown only for undelivered orders; an order without
            // a status shows neither.
            tv_item_determine.setVisibility(model.status != null && "undelivered".equals(model.status.key) ? View.VISIBLE : View.GONE);
            TextView tv_item_undelivered_cancel = holder.itemView.findViewById(R.id.tv_item_undelivered_cancel);
            tv_item_undelivered_cancel.setVisibility(model.status != null && "undelivered".equals(model.status.key) ? View.VISIBLE : View.GONE);
            // Local copy so the anonymous button listeners can capture it.
            String orderId = model.orderId;

            tv_item_determine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until a listener is registered.
                    if (onItemClickListener != null)
                        onItemClickListener.OnClick(orderId);
                }
            });
            tv_item_undelivered_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel button uses the same listener object as confirm, through its
                    // second method.
                    if (onItemClickListener != null)
                        onItemClickListener.OnCancel(orderId);
                }
            });
            //点击进入详情
            holder.itemView.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityOrderDetail.startActivity(context, orderId);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Both callbacks receive only the order id; the hosting screen decides what confirm and cancel
     * do.
     */
    public interface OnItemClickListener {
        void OnClick(String orderId);

        void OnCancel(String orderId);
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
