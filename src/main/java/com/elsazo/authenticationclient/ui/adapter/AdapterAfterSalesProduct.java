/*
 * Binds a product row inside an after-sales record, showing its image, name and quantity. The
 * context is only stored; binding does not use it.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanAfterSales;
import com.elsazo.authenticationclient.utils.UtilImageLoader;

public class AdapterAfterSalesProduct extends BaseRecyclerAdapter<BeanAfterSales.ProductDTO> {

    Context context;

    public AdapterAfterSalesProduct(Context context) {
        super(R.layout.layout_item_after_sales_product);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanAfterSales.ProductDTO model, int position) {

        ImageView iv_item_goods_img = holder.itemView.findViewById(R.id.iv_item_goods_img);
        UtilImageLoader.loadImg(model.imageUrl, iv_item_goods_img);

        TextView tv_after_sale_name = holder.itemView.findViewById(R.id.tv_after_sale_name);
        tv_after_sale_name.setText(model.name);

        TextView tv_item_goods_price = holder.itemView.findViewById(R.id.tv_item_goods_price);
        // This view shows the quantity, not a price, turned into text by concatenating it with an
        // empty string.
        tv_item_goods_price.setText(model.quantity + "");

    }

}
