/*
 * Binds each order product row to one of three sections of a shared layout, chosen by the model's
 * commodityType: a plain product, a service package or an activity. Each of the three set methods
 * shows its own section and hides the other two, so a recycled row never keeps another type's
 * section. Package rows nest a goods list that shows only the first item until the row's arrow
 * expands it, and activity rows nest a goods list and report the gift name to the listener. The
 * amount from setPaymentAmount and the order status passed to the constructor change how product
 * rows show price and the stock tip, and a tap on any row calls onDetail.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanOrderList;
import com.elsazo.authenticationclient.utils.UtilImageLoader;
import com.elsazo.authenticationclient.views.RoundCornerBackgroundSpan;
import com.elsazo.authenticationclient.views.RoundCornerBackgroundSpan2;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrderProduct extends BaseRecyclerAdapter<BeanOrderList.ProductDTO> {

    /**
     * Shared by all rows: setPacket resets it to false on each bind, and each arrow click
     * overwrites it from that row's arrow, so it only holds the state set last.
     */
    boolean isOpen = false; //服务包是否展开全部
    /**
     * Zero is treated as unset: each product row then shows its own price.
     */
    double paymentAmount; //实付金额
    Context context;
    /**
     * Order status used by setProduct; when null its key is treated as "unpaid", and the stock tip
     * hides only for the "receiving" key.
     */
    BeanOrderList.StatusDTO status;
    /**
     * Optional; every call through it is null-checked, so rows bind and tap without a listener.
     */
    OnClickListener onClickListener;


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public AdapterOrderProduct(Context context, BeanOrderList.StatusDTO status) {
        super(R.layout.layout_item_order_product);
        this.context = context;
        this.status = status;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final BeanOrderList.ProductDTO model, int position) {
        // A commodityType other than the three cases sets nothing, so the row keeps the visibility
        // and texts of whatever it showed before; commodityType must not be null, since a switch
        // on a null String throws NullPointerException.
        switch (model.commodityType) {
            case "product":
                setProduct(model, holder);
                break;
            case "packet":
                setPacket(model, holder);
                break;
            case "activity":
                setActivity(model, holder);
                break;
        }
        // Set again on every bind, replacing the listener the recycled view carried.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onDetail();
                }
            }
        });
    }

    //活动
    private void setActivity(BeanOrderList.ProductDTO model, SmartViewHolder holder) {
        LinearLayout ll_product = holder.itemView.findViewById(R.id.ll_product);
        LinearLayout ll_packet = holder.itemView.findViewById(R.id.ll_packet);
        LinearLayout ll_activity = holder.itemView.findViewById(R.id.ll_activity);

        ll_activity.setVisibility(View.VISIBLE);
        ll_product.setVisibility(View.GONE);
        ll_packet.setVisibility(View.GONE);
        // With no gift the name is empty; it is reported on every bind of an activity row, so the
        // listener's last value comes from the activity row bound most recently.
        String name = model.gift != null ? model.gift.name : "";
        if (onClickListener != null) {
            onClickListener.onGiftName(name);
        }
        RecyclerView rv_activity = holder.itemView.findViewById(R.id.rv_activity);
        // A new nested adapter is built on each bind, so the activity's goods and gift name never
        // leak between recycled rows.
        AdapterOrderListActivityGoods adapterOrderListActivityGoods = new AdapterOrderListActivityGoods(context, name);
        rv_activity.setLayoutManager(new LinearLayoutManager(context));
        rv_activity.setAdapter(adapterOrderListActivityGoods);
        adapterOrderListActivityGoods.refresh(model.productList);
    }

    //服务包
    private void setPacket(BeanOrderList.ProductDTO model, SmartViewHolder holder) {
        LinearLayout ll_product = holder.itemView.findViewById(R.id.ll_product);
        LinearLayout ll_packet = holder.itemView.findViewById(R.id.ll_packet);
        LinearLayout ll_activity = holder.itemView.findViewById(R.id.ll_activity);

        ll_activity.setVisibility(View.GONE);
        ll_product.setVisibility(View.GONE);
        ll_packet.setVisibility(View.VISIBLE);

        TextView tv_packet_distribution = holder.itemView.findViewById(R.id.tv_packet_distribution);
        // With no warehouse the text is left untouched, so a recycled row keeps its earlier
        // delivery text.
        if (model.warehouse != null) {
            // headquarters 是否总仓发货
            if (model.warehouse.headquarters) {
                tv_packet_distribution.setText("总仓发货:   9:00-18:00下单  次日达");
            } else {
                tv_packet_distribution.setText("门店现货配送:   9:00-18:00下单  当日达");
            }
        }
        //图片
        ImageView iv_item_packet_img = holder.itemView.findViewById(R.id.iv_item_packet_img);
        UtilImageLoader.loadImg(model.imageUrl, iv_item_packet_img);

        //商品直采
        TextView tv_packet_sign = holder.itemView.findViewById(R.id.tv_packet_sign);
        if (model.supplyMode != null) {
            tv_packet_sign.setText(model.supplyMode.desc);
        }

        //商品名字
        TextView tv_packet_name = holder.itemView.findViewById(R.id.tv_packet_name);
        // The supply-mode desc is prefixed to the name and only that prefix gets the rounded
        // background: a 2-character desc and a 5-character name give 7 characters with the span
        // over [0, 2); the "direct" key picks RoundCornerBackgroundSpan2 and any other key
        // RoundCornerBackgroundSpan.
        if (model.supplyMode != null) {
            String supplySign = model.supplyMode.desc;
            String supplyName = supplySign + model.name;
            SpannableString supplyStr = new SpannableString(supplyName);
            if ("direct".equals(model.supplyMode.key)) {
                supplyStr.setSpan(new RoundCornerBackgroundSpan2(context, 10, supplySign.length()), 0, supplySign.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                supplyStr.setSpan(new RoundCornerBackgroundSpan(context, 10, supplySign.length()), 0, supplySign.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tv_packet_name.setText(supplyStr);
        } else {
            tv_packet_name.setText(model.name);
        }

        //价格
        TextView tv_item_packet_price = holder.itemView.findViewById(R.id.tv_item_packet_price);
        tv_item_packet_price.setText(model.price + "");

        // Flattens every group's products into one list, keeping group order and then item order
        // within each group.
        final List<BeanOrderList.Product2DTO> allList = new ArrayList<>(); //全部商品
        if (model.groupList != null) {
            for (int i = 0; i < model.groupList.size(); i++) {
                allList.addAll(model.groupList.get(i).productList);
            }
        }
        // The collapsed view holds only the first product; with no groups or no products both
        // lists stay empty.
        final List<BeanOrderList.Product2DTO> collapsedList = new ArrayList<>(); //收起时显示的商品
        if (allList.size() != 0) {
            collapsedList.add(allList.get(0));
        }
        RecyclerView rv_packet_goods = holder.itemView.findViewById(R.id.rv_packet_goods);
        final AdapterOrderPacketGoods adapterOrderPacketGoods = new AdapterOrderPacketGoods();
        rv_packet_goods.setLayoutManager(new LinearLayoutManager(context));
        rv_packet_goods.setAdapter(adapterOrderPacketGoods);
        adapterOrderPacketGoods.refresh(collapsedList);


        //展开全部
        isOpen = false;
        ImageView iv_packet_open_put_away = holder.itemView.findViewById(R.id.iv_packet_open_put_away);
        iv_packet_open_put_away.setSelected(false);
        // The click handler captures this bind's lists and nested adapter, so toggling refreshes
        // only this row's goods.
        holder.itemView.findViewById(R.id.iv_packet_open_put_away).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own arrow says whether it is open, so each package row toggles alone.
                isOpen = !iv_packet_open_put_away.isSelected();
                iv_packet_open_put_away.setSelected(isOpen);
                adapterOrderPacketGoods.refresh(isOpen ? allList : collapsedList);
            }
        });
    }

    //商品
    private void setProduct(BeanOrderList.ProductDTO model, SmartViewHolder holder) {
        LinearLayout ll_product = holder.itemView.findViewById(R.id.ll_product);
        LinearLayout ll_packet = holder.itemView.findViewById(R.id.ll_packet);
        LinearLayout ll_activity = holder.itemView.findViewById(R.id.ll_activity);

        ll_activity.setVisibility(View.GONE);
        ll_product.setVisibility(View.VISIBLE);
        ll_packet.setVisibility(View.GONE);

        TextView tv_distribution = holder.itemView.findViewById(R.id.tv_distribution);
        if (model.warehouse != null) {
            // headquarters 是否总仓发货
            if (model.warehouse.headquarters) {
                tv_distribution.setText("总仓发货:   9:00-18:00下单  次日达");
            } else {
                tv_distribution.setText("门店现货配送:   9:00-18:00下单  当日达");
            }
        }
        //缺货提醒
        ImageView iv_stock_tip = holder.itemView.findViewById(R.id.iv_stock_tip);
        // A null status falls back to "unpaid", which shows the tip for replenishable products.
        String statusKey = status != null ? status.key : "unpaid";
        // The tip shows only when the product is replenishable and the order is not in
        // "receiving"; both branches set visibility, so recycled rows are reset.
        if (model.replenishable && !"receiving".equals(statusKey)) {
            iv_stock_tip.setVisibility(View.VISIBLE);
        } else {
            iv_stock_tip.setVisibility(View.GONE);
        }

        //图片
        ImageView iv_item_goods_img = holder.itemView.findViewById(R.id.iv_item_goods_img);
        UtilImageLoader.loadImg(model.imageUrl, iv_item_goods_img);

        //商品直采
        TextView tv_after_sale_name = holder.itemView.findViewById(R.id.tv_after_sale_name);
        if (model.supplyMode != null) {
            String supplySign = model.supplyMode.desc;
            String supplyName = supplySign + model.name;
            SpannableString supplyStr = new SpannableString(supplyName);
            if ("direct".equals(model.supplyMode.key)) {
                supplyStr.setSpan(new RoundCornerBackgroundSpan2(context, 10, supplySign.length()), 0, supplySign.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                supplyStr.setSpan(new RoundCornerBackgroundSpan(context, 10, supplySign.length()), 0, supplySign.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tv_after_sale_name.setText(supplyStr);
        } else {
            tv_after_sale_name.setText(model.name);
        }

        //价格
        TextView tv_item_goods_price = holder.itemView.findViewById(R.id.tv_item_goods_price);
        // A nonzero paymentAmount replaces the price on every product row: paymentAmount 25 shows
        // 25 on each row, while paymentAmount 0 with model.price 30 shows 30.
        double price = paymentAmount;
        if (price == 0) {
            price = model.price;
        }
        tv_item_goods_price.setText(price + "");


        //货品编码
        TextView tv_item_product_codes = holder.itemView.findViewById(R.id.tv_item_product_codes);
        tv_item_product_codes.setText("货品编码：" + model.productNo);

        //备注
        TextView tv_item_remarks = holder.itemView.findViewById(R.id.tv_item_remarks);
        // String concatenation turns a null note into the text "null" after the label.
        tv_item_remarks.setText("备注：" + model.note);

        //品牌/产地
        TextView tv_item_brand = holder.itemView.findViewById(R.id.tv_item_brand);
        // A missing brand leaves the brand part empty, while the place is appended as is.
        tv_item_brand.setText("品牌：" + (model.brand != null ? model.brand.name : "") + "  |   产地：" + model.place);

        //质保期
        TextView tv_item_warranty = holder.itemView.findViewById(R.id.tv_item_warranty);
        // A period is shown only when guarantee is true and guaranteePeriod is positive: true with
        // 90 gives "质保期 90日", while true with 0 or false with 90 both give the no-warranty text.
        tv_item_warranty.setText("质保期 " + ((model.guarantee && model.guaranteePeriod > 0) ? (model.guaranteePeriod + "日") : "无质保"));

    }


    /**
     * onDetail fires on a tap on any row; onGiftName fires each time an activity row is bound.
     */
    public interface OnClickListener {
        void onDetail();

        void onGiftName(String name);
    }
}
