/*
 * Binds one product row inside a points-order card: image, name, price, goods code, the order time
 * handed in by the parent card, and a combined warranty, unit and spec line. The time string is
 * fixed at construction, so every row of one adapter shows the same value. Unlike the parent card,
 * binding here has no try block, so an exception in a row is not caught in this method.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanIntegralOrderList;
import com.elsazo.authenticationclient.utils.UtilImageLoader;

public class AdapterIntegralOrderProduct extends BaseRecyclerAdapter<BeanIntegralOrderList.ProductDTO> {
    Context context;
    /**
     * Already formatted by the caller; shown unchanged in each row.
     */
    String time = "";

    public AdapterIntegralOrderProduct(Context context, String time) {
        super(R.layout.layout_item_integal_order_product);
        this.context = context;
        this.time = time;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanIntegralOrderList.ProductDTO model, int position) {
        //商品图
        ImageView iv_item_goods_img = holder.itemView.findViewById(R.id.iv_item_goods_img);
        UtilImageLoader.loadImg(model.imageUrl, iv_item_goods_img);

        //商品名
        TextView tv_after_sale_name = holder.itemView.findViewById(R.id.tv_after_sale_name);
        tv_after_sale_name.setText(model.name);

        //商品价格
        TextView tv_item_goods_price = holder.itemView.findViewById(R.id.tv_item_goods_price);
        // Shown unformatted, as the value's default string form.
        tv_item_goods_price.setText(model.price + "");


        TextView tv_item_product_codes = holder.itemView.findViewById(R.id.tv_item_product_codes);
        tv_item_product_codes.setText("编码：" + model.goodsNo);

        //下单时间
        TextView tv_item_time = holder.itemView.findViewById(R.id.tv_item_time);
        tv_item_time.setText(time);

        //商品信息
        TextView tv_item_warranty = holder.itemView.findViewById(R.id.tv_item_warranty);
        // Built from three parts. For example, guarantee true, period 30, unit desc "个" and sku
        // "A" give "质保期 30日  | 单位：个  |  规格： A". Without a guarantee it shows "无质保", a null unit
        // drops the unit part, and the spec part is always added.
        tv_item_warranty.setText("质保期 " + (model.guarantee ? model.guaranteePeriod + "日" : "无质保") + (model.unit != null ? "  | 单位：" + model.unit.desc : "") + "  |  规格： " + model.skuName);
    }
}
