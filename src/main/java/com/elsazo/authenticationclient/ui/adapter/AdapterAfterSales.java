/*
 * Binds after-sales records: depot and employee, the customer's avatar, an optional product
 * details panel, the paid amount, the post time and an audit-state label. The audit key and the
 * refunded flag together decide whether an action button appears and what it does when tapped.
 * That button either reports the refund id to the listener set from outside or opens the detail
 * activity. A tap anywhere on the row opens the same detail activity for that refund id.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanAfterSales;
import com.elsazo.authenticationclient.ui.activity.ActivityAfterSalesDetail;
import com.elsazo.authenticationclient.utils.UtilImageLoader;
import com.elsazo.authenticationclient.utils.UtilsAfterSalesState;
import com.elsazo.authenticationclient.utils.UtilsTimeStamp;

public class AdapterAfterSales extends BaseRecyclerAdapter<BeanAfterSales.ListDTO> {

    /**
     * This listener is optional and is only called for records that passed audit and have not yet
     * been refunded.
     */
    OnItemClickListener onItemClickListener;
    Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AdapterAfterSales(Context context) {
        super(R.layout.layout_item_after_sales);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanAfterSales.ListDTO model, int position) {
        // If anything in the bind throws, the exception is logged under this tag and the rest of
        // the row is not bound, so later views keep whatever the recycled holder last showed.
        try {

            TextView tv_shop_name = holder.itemView.findViewById(R.id.tv_item_shop_name);
            TextView tv_item_employeeName = holder.itemView.findViewById(R.id.tv_item_employeeName);
            // The group-customer suffix is added to the employee name only when groupCustomer is
            // true. With no depot, both text views keep their earlier text.
            if(model.depot!=null){
                tv_shop_name.setText(model.depot.name + " | " + model.depot.mobile);
                String groupSuffix = "";
                if (model.depot.groupCustomer) {
                    groupSuffix = "  |   集团客户";
                }

                tv_item_employeeName.setText(model.depot.employeeName + groupSuffix);
            }

            // The avatar is loaded only when a user is attached to the record.
            if (model.user != null) {
                ImageView iv_item_avatar = holder.itemView.findViewById(R.id.iv_item_avatar);
                UtilImageLoader.loadAvatar2(model.user.avatar, iv_item_avatar);
            }

            TextView tv_after_sales_state = holder.itemView.findViewById(R.id.tv_item_order_type);

            TextView tv_item_order_id = holder.itemView.findViewById(R.id.tv_item_order_id);
            tv_item_order_id.setText("订单号:" + model.orderNo);

            LinearLayout ll_info = holder.itemView.findViewById(R.id.ll_info);                                              //订单详情
            TextView tv_distribution = holder.itemView.findViewById(R.id.tv_distribution);
            // The details panel is shown only when a product is present and hidden otherwise.
            // Inside it, the warehouse's headquarters flag picks between the head-warehouse
            // next-day text and the store-stock same-day text. With no warehouse, the delivery
            // text is not set.
            if (model.product != null) {
                if (model.product.warehouse != null) {
                    if (model.product.warehouse.headquarters) {                                                               //是否总仓发货
                        tv_distribution.setText("总仓发货:   9:00-18:00下单  次日达");
                    } else {
                        tv_distribution.setText("门店现货配送:   9:00-18:00下单  当日达");
                    }
                }
                ll_info.setVisibility(View.VISIBLE);

                ImageView iv_item_goods_img = holder.itemView.findViewById(R.id.iv_item_goods_img);
                UtilImageLoader.loadImg(model.product.imageUrl, iv_item_goods_img);
                TextView tv_after_sale_name = holder.itemView.findViewById(R.id.tv_after_sale_name);

                TextView tv_goods_sign = holder.itemView.findViewById(R.id.tv_goods_sign);

                // The supply-mode label is written only when the product has a supply mode.
                if (model.product.supplyMode != null) {
                    tv_goods_sign.setText(model.product.supplyMode.desc);
                }

                tv_after_sale_name.setText(model.product.name);
                TextView tv_item_product_codes = holder.itemView.findViewById(R.id.tv_item_product_codes);
                tv_item_product_codes.setText("货品编码：" + model.product.productNo);

                TextView tv_item_remarks = holder.itemView.findViewById(R.id.tv_item_remarks);
                tv_item_remarks.setText("备注：" + model.product.note);

                TextView tv_item_brand = holder.itemView.findViewById(R.id.tv_item_brand);
                // A missing brand leaves the brand part empty.
                tv_item_brand.setText("品牌：" + (model.product.brand != null ? model.product.brand.name : "") + "  |   产地：" + model.product.place);

                TextView tv_item_warranty = holder.itemView.findViewById(R.id.tv_item_warranty);
                tv_item_warranty.setText("质保期 " + model.product.guaranteePeriod + "日");
            } else {
                ll_info.setVisibility(View.GONE);
            }

            TextView tv_item_goods_price = holder.itemView.findViewById(R.id.tv_item_goods_price);
            // The amount is turned into text by concatenating it with an empty string, so no
            // currency formatting is applied.
            tv_item_goods_price.setText(model.paymentAmount + "");

            TextView tv_item_time = holder.itemView.findViewById(R.id.tv_item_time);
            tv_item_time.setText(UtilsTimeStamp.getYYYYMMDDHHmm(model.posttime + ""));

            TextView tv_item_determine = holder.itemView.findViewById(R.id.tv_item_determine);
            // A record with no audit status is treated as "default", meaning pending. Passed and
            // unrefunded shows the offline-refund button. Passed and refunded, or nopass, hides
            // it. Pending shows the handle-after-sales button. Any other key leaves the button as
            // the recycled view had it.
            String state = "";
            if (model.auditStatus != null) {
                state = model.auditStatus.key;
            } else {
                state = "default";
            }

            if ("passed".equals(state) && !model.refunded) {                                                            //审核通过未退款
                tv_item_determine.setVisibility(View.VISIBLE);
                tv_item_determine.setText("线下退款");

            } else if ("passed".equals(state) && model.refunded) {                                                       //审核通过,已退款
                tv_item_determine.setVisibility(View.GONE);

            } else if ("nopass".equals(state)) {                                                                        //审核未通过
                tv_item_determine.setVisibility(View.GONE);

            } else if ("default".equals(state)) {                                                                       //待处理
                tv_item_determine.setVisibility(View.VISIBLE);
                tv_item_determine.setText("处理售后");
            }

            // The same state label is computed twice, once for the debug log and once for the
            // view.
            Log.d("key_log", "key = " + UtilsAfterSalesState.getAfterSalesState(state, model.refunded));
            tv_after_sales_state.setText(UtilsAfterSalesState.getAfterSalesState(state, model.refunded));

            // The refund id is captured here so that both click handlers below use the id of this
            // row's record.
            String refundId = model.refundId;

            tv_item_determine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read again from the model at click time, with the same
                    // null-means-default rule used during binding. Passed and unrefunded goes to
                    // the listener, which is skipped when none is set. Pending opens the detail
                    // screen. Every other state does nothing.
                    String state = "";
                    if (model.auditStatus != null) {
                        state = model.auditStatus.key;
                    } else {
                        state = "default";
                    }

                    if ("passed".equals(state) && !model.refunded) {                                                            //审核通过未退款
                        if (onItemClickListener != null) {
                            onItemClickListener.OnClick(refundId);
                        }

                    } else if ("default".equals(state)) {                                                                       //待处理
                        ActivityAfterSalesDetail.startActivity(context, refundId);

                    }
                }
            });

            // A tap on the row body always opens the detail screen, whatever the audit state.
            holder.itemView.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityAfterSalesDetail.startActivity(context, refundId);
                }
            });
        } catch (Exception e) {
            Log.d("login_log_2", "e  = " + e.toString());
        }
    }

    /**
     * Callback that receives the refund id of the row whose offline-refund button was tapped.
     */
    public interface OnItemClickListener {
        void OnClick(String refundId);
    }

}
