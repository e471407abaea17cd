/*
 * Binds one product inside a package group: it loads the image through UtilImageLoader and shows
 * the name, a required marker and the price with a currency sign. It needs no Context, unlike the
 * sibling adapters that color text.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanPacketDetail;
import com.elsazo.authenticationclient.utils.UtilImageLoader;

public class AdapterPackageGroupProduct extends BaseRecyclerAdapter<BeanPacketDetail.ProductDTO> {


    public AdapterPackageGroupProduct() {
        super(R.layout.layout_item_package_grouping_product);
    }


    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final BeanPacketDetail.ProductDTO model, int position) {
        //图片
        ImageView iv_item_img = holder.itemView.findViewById(R.id.iv_item_img);
        UtilImageLoader.loadImg(model.imageUrl, iv_item_img);

        //名字
        TextView tv_item_name = holder.itemView.findViewById(R.id.tv_item_name);
        tv_item_name.setText(model.name);

        //是否必选
        ImageView iv_item_mandatory = holder.itemView.findViewById(R.id.iv_item_mandatory);
        // Both visibilities are set, so a recycled row drops a marker left by a required product.
        iv_item_mandatory.setVisibility(model.required ? View.VISIBLE : View.GONE);

        //价格
        TextView tv_item_price = holder.itemView.findViewById(R.id.tv_item_price);
        // The price is appended after the yen sign as Java prints it, so a price of 9.9 shows
        // "¥9.9".
        tv_item_price.setText("¥" + model.price);


    }


}
