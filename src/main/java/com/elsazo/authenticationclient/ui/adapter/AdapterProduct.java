/*
 * Binds rows of a product list: the name with a supply-mode tag, a category path built by
 * getCategory, the product code, accessory and car brand, inventory, the custom price range, the
 * displayed price and the member price. The displayed price is customPrice when it is positive,
 * otherwise price, and its color shows which one is used. A tap passes productId to the optional
 * listener.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanProduct;
import com.elsazo.authenticationclient.utils.UtilImageLoader;
import com.elsazo.authenticationclient.views.RoundCornerBackgroundSpan;
import com.elsazo.authenticationclient.views.RoundCornerBackgroundSpan2;

import java.util.List;

public class AdapterProduct extends BaseRecyclerAdapter<BeanProduct.ListDTO> {
    Context context;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    OnClickListener onClickListener;

    public AdapterProduct(Context context) {
        super(R.layout.layout_item_product);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final BeanProduct.ListDTO model, int position) {


        ImageView iv_item_img = holder.itemView.findViewById(R.id.iv_item_img);
        UtilImageLoader.loadImg(model.imageUrl, iv_item_img);

        //商品直采
        TextView tv_item_name = holder.itemView.findViewById(R.id.tv_item_name);
        // Same prefix scheme as the order rows: the supply-mode desc is prefixed to the name and
        // only those characters get the rounded background, with RoundCornerBackgroundSpan2 for
        // the "direct" key and RoundCornerBackgroundSpan for any other key.
        if (model.supplyMode != null) {
            String supplySign = model.supplyMode.desc;
            String supplyName = supplySign + model.name;
            SpannableString supplyStr = new SpannableString(supplyName);
            if ("direct".equals(model.supplyMode.key)) {
                supplyStr.setSpan(new RoundCornerBackgroundSpan2(context, 10, supplySign.length()), 0, supplySign.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                supplyStr.setSpan(new RoundCornerBackgroundSpan(context, 10, supplySign.length()), 0, supplySign.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tv_item_name.setText(supplyStr);
        } else {
            tv_item_name.setText(model.name);

        }

        TextView tv_item_type = holder.itemView.findViewById(R.id.tv_item_type);
        tv_item_type.setText(getCategory(model.categoryList));

        TextView tv_iutem_productNo = holder.itemView.findViewById(R.id.tv_iutem_productNo);
        tv_iutem_productNo.setText("货品编码：" + model.productNo);

        TextView tv_item_carBrand = holder.itemView.findViewById(R.id.tv_item_carBrand);
        // Each brand part is optional and its label always stays: a trademark named A with no
        // brand gives "配件品牌：A | 车品牌：", and with neither both labels are shown empty.
        String carStr = "配件品牌：";
        if (model.trademark != null) {
            carStr = "配件品牌：" + model.trademark.name;
        }
        if (model.brand != null) {
            carStr = carStr + " | 车品牌：" + model.brand.name;
        } else {
            carStr = carStr + " | 车品牌：";
        }
        tv_item_carBrand.setText(carStr);

        TextView tv_item_inventoryQuantity = holder.itemView.findViewById(R.id.tv_item_inventoryQuantity);
        tv_item_inventoryQuantity.setText("库存量：" + model.inventoryQuantity);

        TextView tv_item_section_price = holder.itemView.findViewById(R.id.tv_item_section_price);
        // Shows the range bounds as stored: min 10 and max 20 give "调价区间：10~20".
        tv_item_section_price.setText("调价区间：" + model.minCustomPrice + "~" + model.maxCustomPrice);

        TextView tv_item_price = holder.itemView.findViewById(R.id.tv_item_price);
        TextView tv_item_price_tip = holder.itemView.findViewById(R.id.tv_item_price_tip);
        //区分价格颜色
        if (model.customPrice > 0) {
            tv_item_price.setTextColor(context.getResources().getColor(R.color.color_159DF8));
            tv_item_price_tip.setTextColor(context.getResources().getColor(R.color.color_159DF8));
            tv_item_price.setText(model.customPrice + "");
        } else {
            tv_item_price.setTextColor(context.getResources().getColor(R.color.color_333444));
            tv_item_price_tip.setTextColor(context.getResources().getColor(R.color.color_333444));
            tv_item_price.setText(model.price + "");
        }

        TextView tv_item_member_price = holder.itemView.findViewById(R.id.tv_item_member_price);
        tv_item_member_price.setText(model.memberPrice + "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.OnClick(model.productId);
                }
            }
        });

    }

    /**
     * Joins the category names after the label, with ">" between them: names X, Y and Z give
     * "分类:XYZ" with ">" between each pair, that is "分类:X>Y>Z". A null list, or any throwable
     * raised inside the loop, is swallowed and returns the label plus the names appended up to
     * that point.
     */
    private String getCategory(List<BeanProduct.CategoryDTO> categoryList) {
        String str = "分类:";
        try {
            for (int i = 0; i < categoryList.size(); i++) {
                if (i == 0) {
                    str = str + categoryList.get(i).name;
                } else {
                    str = str + ">" + categoryList.get(i).name;
                }
            }
        } catch (Throwable ignored) {

        }
        return str;
    }


    /**
     * Receives the productId of the tapped product.
     */
    public interface OnClickListener {
        void OnClick(long productId);
    }
}
