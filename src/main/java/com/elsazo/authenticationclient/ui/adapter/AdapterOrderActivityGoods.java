/*
 * Binds goods rows of an order. For the types "undelivered" and "portion", rows not yet delivered
 * can be ticked. The tick is stored in model.select on the item object itself, so it survives view
 * recycling. Each row also shows the image, name, product number, note, supply-mode tag, warranty,
 * price, member price, quantity, brand and origin, and shipping text from the warehouse flag.
 * Exceptions are logged under the "setActivity_log" tag, and the rest of that row is left unbound.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanOrderList;
import com.elsazo.authenticationclient.utils.UtilImageLoader;

public class AdapterOrderActivityGoods extends BaseRecyclerAdapter<BeanOrderList.Product2DTO> {
    Context context;
    /**
     * Fixed for the adapter's life; it decides whether the selection icons are used at all.
     */
    String type;

    public AdapterOrderActivityGoods(Context context, String type) {
        super(R.layout.layout_item_order_activity_goods);
        this.type = type;
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanOrderList.Product2DTO model, int position) {
        try {
            //选中 待发货和部分发货！！！！
            ImageView iv_item_select = holder.itemView.findViewById(R.id.iv_item_select);
            // Only these two types allow picking items; for any other type the icon is hidden.
            if ("undelivered".equals(type) || "portion".equals(type)) {
                if (!model.delivered) {
                    // The view state comes from the model on each bind, so a recycled row shows
                    // the correct tick.
                    iv_item_select.setSelected(model.select);
                    iv_item_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The model is flipped first, and the icon then mirrors it, so data
                            // and view stay in step.
                            model.select = !model.select;
                            iv_item_select.setSelected(model.select);
                        }
                    });
                } else {
                    // Delivered items show as selected, and a listener from a recycled row is
                    // dropped.
                    iv_item_select.setSelected(model.delivered);
                    iv_item_select.setOnClickListener(null);
                }
            } else {
                // This method never makes the icon visible again, which holds because type cannot
                // change per adapter.
                iv_item_select.setVisibility(View.GONE);
            }

            //商品图
            ImageView iv_item_goods_img = holder.itemView.findViewById(R.id.iv_item_goods_img);
            UtilImageLoader.loadImg(model.imageUrl, iv_item_goods_img);

            //商品名
            TextView tv_after_sale_name = holder.itemView.findViewById(R.id.tv_after_sale_name);
            tv_after_sale_name.setText(model.name);


            //货品编码
            TextView tv_item_product_codes = holder.itemView.findViewById(R.id.tv_item_product_codes);
            tv_item_product_codes.setText("货品编码：" + model.productNo);

            //备注
            TextView tv_item_remarks = holder.itemView.findViewById(R.id.tv_item_remarks);
            tv_item_remarks.setText("备注：" + model.note);

            //供货方式标签
            TextView tv_item_brand = holder.itemView.findViewById(R.id.tv_item_brand);
            TextView tv_goods_sign = holder.itemView.findViewById(R.id.tv_goods_sign);
            // Direct supply gets its description text, a distinct background and white text. A
            // non-null mode that is not direct keeps the label as the layout defines it.
            if (model.supplyMode != null && "direct".equals(model.supplyMode.key)) {
                tv_goods_sign.setText(model.supplyMode.desc);
                tv_goods_sign.setBackgroundResource(R.drawable.shape_goods_sign_tv_bg_2);
                tv_goods_sign.setTextColor(context.getResources().getColor(R.color.white));
            }
            // With no supply mode at all, the tag is hidden.
            if (model.supplyMode == null) {
                tv_goods_sign.setVisibility(View.GONE);
            }

            //质保期
            TextView tv_item_warranty = holder.itemView.findViewById(R.id.tv_item_warranty);
            // A period of 0 reads "质保期 : 无质保"; 90 reads "质保期 : 90天".
            tv_item_warranty.setText(model.guaranteePeriod == 0 ? "质保期 : 无质保" : "质保期 : " + model.guaranteePeriod + "天");

            //价格
            TextView tv_item_goods_price = holder.itemView.findViewById(R.id.tv_item_goods_price);
            tv_item_goods_price.setText(model.price + "");


            TextView tv_item_membership_price = holder.itemView.findViewById(R.id.tv_item_membership_price);
            // A zero member price prints "会员价：¥ 0" with a space; other values are appended
            // directly, e.g. "会员价：¥12.5".
            if (model.memberPrice != 0)
                tv_item_membership_price.setText("会员价：¥" + model.memberPrice);
            else
                tv_item_membership_price.setText("会员价：¥ 0");


            //数量
            TextView tv_item_num = holder.itemView.findViewById(R.id.tv_item_num);
            tv_item_num.setText(model.quantity + "");
            //品牌   产地
            tv_item_brand.setText("品牌：" + (model.brand != null ? model.brand.name : "") + " | 产地：" + (model.place != null ? model.place : ""));

            TextView tv_distribution = holder.itemView.findViewById(R.id.tv_distribution);
            // Headquarters stock shows next-day delivery text and store stock shows same-day text.
            // A null warehouse leaves the line unset.
            if (model.warehouse != null) {
                if (model.warehouse.headquarters) {
                    tv_distribution.setText("总仓发货:   9:00-18:00下单  次日达");
                } else {
                    tv_distribution.setText("门店现货配送:   9:00-18:00下单  当日达");
                }
            }


        } catch (Exception e) {
            // Only the exception's string form is logged; the stack trace is not.
            Log.d("setActivity_log", "e2  = " + e.toString());
        }
    }
}
