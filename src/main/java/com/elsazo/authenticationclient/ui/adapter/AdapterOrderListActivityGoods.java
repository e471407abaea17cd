/*
 * Binds one goods item of an order-list activity entry: image, name, product code, remark, supply
 * tag, warranty, price, brand and origin, the gift line and the delivery text. The gift name is
 * fixed when the adapter is built, so every row of one instance shows the same "赠：" line.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanOrderList;
import com.elsazo.authenticationclient.utils.UtilImageLoader;

public class AdapterOrderListActivityGoods extends BaseRecyclerAdapter<BeanOrderList.ProductIO> {
    /**
     * Set once in the constructor and shown on every row.
     */
    String giftName;
    Context context;

    public AdapterOrderListActivityGoods(Context context, String giftName) {
        super(R.layout.layout_item_order_list_activity_goods);
        this.giftName = giftName;
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanOrderList.ProductIO model, int i) {
        ImageView ivImg = holder.itemView.findViewById(R.id.iv_item_goods_img);
        UtilImageLoader.loadImg(model.imageUrl, ivImg);
        ((TextView) holder.itemView.findViewById(R.id.tv_after_sale_name)).setText(model.name);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_product_codes)).setText("货品编码：" + model.productNo);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_remarks)).setText("备注：" + model.note);
        TextView tvBrand = holder.itemView.findViewById(R.id.tv_item_brand);
        TextView tvGoodsSign = holder.itemView.findViewById(R.id.tv_goods_sign);
        // Only a "direct" supply mode restyles the tag with its desc and white text. Other keys
        // leave it untouched here, and a null mode hides it below.
        if (model.supplyMode != null) {
            if ("direct".equals(model.supplyMode.key)) {
                tvGoodsSign.setText(model.supplyMode.desc);
                tvGoodsSign.setBackgroundResource(R.drawable.shape_goods_sign_tv_bg_2);
                tvGoodsSign.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        if (model.supplyMode == null) tvGoodsSign.setVisibility(View.GONE);

        ((TextView) holder.itemView.findViewById(R.id.tv_item_warranty)).setText(model.guaranteePeriod == 0 ? "质保期 : 无质保" : "质保期 : " + model.guaranteePeriod + "天");
        ((TextView) holder.itemView.findViewById(R.id.tv_item_goods_price)).setText(model.price + "");
        // A null brand or place becomes an empty string, so no brand with place "X" prints "品牌： |
        // 产地：X".
        tvBrand.setText("品牌：" + (model.brand != null ? model.brand.name : "") + " | 产地：" + (model.place != null ? model.place : ""));
        ((TextView) holder.itemView.findViewById(R.id.tv_item_gift_name)).setText("赠：" + giftName);
        TextView tvDistribution = holder.itemView.findViewById(R.id.tv_distribution);
        // No warehouse leaves the text untouched. A headquarters warehouse gets the next-day text;
        // otherwise the same-day store text is shown.
        if (model.warehouse != null) {
            if (model.warehouse.headquarters) {
                tvDistribution.setText("总仓发货:   9:00-18:00下单  次日达");
            } else {
                tvDistribution.setText("门店现货配送:   9:00-18:00下单  当日达");
            }
        }
    }
}
