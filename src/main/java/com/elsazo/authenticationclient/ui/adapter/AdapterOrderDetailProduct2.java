/*
 * Renders each order-detail entry into one shared row layout with three sections: product, packet
 * and activity. onBindViewHolder picks the section from commodityType. Each of the three setters
 * shows its own LinearLayout and hides the other two, because a recycled view may last have shown
 * a different kind of entry. The order state stored by setType is read at bind time to decide
 * whether select icons and the restock tip appear. Select taps write model.select straight into
 * the bound item, so the selection lives in the adapter's data rather than in the views. Packet
 * and activity rows each build a nested RecyclerView adapter for their child goods on every bind.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanOrderDetail;
import com.elsazo.authenticationclient.api.bean.BeanOrderList;
import com.elsazo.authenticationclient.utils.UtilImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrderDetailProduct2 extends BaseRecyclerAdapter<BeanOrderDetail.ProductDTO> {
    /**
     * Shared by every packet row of this adapter, not kept per item: each setPacket bind resets it
     * to false, and a tap takes the tapped row's state from its own arrow.
     */
    boolean isOpen = false;

    /**
     * Order state compared with "undelivered", "portion" and "receiving". While it is null no
     * select icon shows, and the restock tip depends only on replenishable.
     */
    String type;
    /**
     * Used for the nested layout managers, the activity goods adapter and the white text colour of
     * the supply tag.
     */
    Context context;
    public AdapterOrderDetailProduct2(Context context) {
        super(R.layout.layout_item_order_detail_item_goods2);
        this.context = context;
    }

    /**
     * Only rows bound after this call see the new state; rows already on screen keep what they
     * show until they are bound again.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanOrderDetail.ProductDTO model, int i) {
        // Switching on a String needs commodityType to be non-null, or it throws
        // NullPointerException. A value other than the three cases binds nothing and leaves the
        // recycled view as it was.
        switch (model.commodityType) {
            case "product":
                setProduct(holder, model);
                break;
            case "packet":
                setPacket(holder, model);
                break;
            case "activity":
                setActivity(holder, model);
                break;
            default:break;
        }
    }

    /**
     * Fills the activity section: the activity's product list goes into a nested list, and the
     * gift is shown at a price of 0.00 with its quantity.
     */
    private void setActivity(SmartViewHolder holder, BeanOrderDetail.ProductDTO model) {

        LinearLayout llGoods = holder.itemView.findViewById(R.id.ll_goods);
        LinearLayout llPacket = holder.itemView.findViewById(R.id.ll_packet);
        LinearLayout llActivity = holder.itemView.findViewById(R.id.ll_activity);

        llGoods.setVisibility(View.GONE);
        llPacket.setVisibility(View.GONE);
        llActivity.setVisibility(View.VISIBLE);

        RecyclerView rvGift = holder.itemView.findViewById(R.id.rv_gift);
        // A fresh adapter per bind, given the current order state, so a recycled row never keeps
        // another entry's goods.
        AdapterOrderActivityGoods adapterOrderActivityGoods = new AdapterOrderActivityGoods(context, type);
        rvGift.setLayoutManager(new LinearLayoutManager(context));
        rvGift.setAdapter(adapterOrderActivityGoods);
        adapterOrderActivityGoods.refresh(model.productList);
        ImageView ivImg = holder.itemView.findViewById(R.id.iv_item_activity_img);
        // If gift is null or a lookup fails, the exception is caught and logged. The gift fields
        // from the failing line onward are then not set, while the goods list above is already in
        // place.
        try {
            UtilImageLoader.loadImg(model.gift.imageUrl, ivImg);
            ((TextView) holder.itemView.findViewById(R.id.tv_activity_name)).setText(model.gift.name);
            ((TextView) holder.itemView.findViewById(R.id.tv_item_activity_price)).setText("0.00");
            ((TextView) holder.itemView.findViewById(R.id.tv_quantity)).setText("x" + model.gift.quantity);
        } catch (Exception e) {
            Log.d("setActivity_log", "e  = " + e.toString());
        }
    }

    /**
     * Fills the product section: delivery text, restock tip, select icon, image, codes, supply
     * tag, warranty, prices, quantity and the brand line.
     */
    private void setProduct(SmartViewHolder holder, BeanOrderDetail.ProductDTO model) {

        LinearLayout llGoods = holder.itemView.findViewById(R.id.ll_goods);
        LinearLayout llPacket = holder.itemView.findViewById(R.id.ll_packet);
        LinearLayout llActivity = holder.itemView.findViewById(R.id.ll_activity);

        llGoods.setVisibility(View.VISIBLE);
        llPacket.setVisibility(View.GONE);
        llActivity.setVisibility(View.GONE);

        TextView tvDistribution = holder.itemView.findViewById(R.id.tv_distribution);
        // With no warehouse the distribution text is not touched. A headquarters warehouse gets
        // the next-day text and any other gets the same-day store text.
        if (model.warehouse != null) {
            if (model.warehouse.headquarters) {
                tvDistribution.setText("总仓发货:   9:00-18:00下单  次日达");
            } else {
                tvDistribution.setText("门店现货配送:   9:00-18:00下单  当日达");
            }
        }

        ImageView ivStockTip = holder.itemView.findViewById(R.id.iv_stock_tip);
        // Example: replenishable true with type "undelivered" shows the tip, while type
        // "receiving" hides it whatever replenishable holds.
        if (model.replenishable && !"receiving".equals(type)) {
            ivStockTip.setVisibility(View.VISIBLE);
        } else {
            ivStockTip.setVisibility(View.GONE);
        }


        ImageView iv_item_select = holder.itemView.findViewById(R.id.iv_item_select);
        // The select icon is live only while the order is "undelivered" or "portion"; in any other
        // state it is hidden.
        if ("undelivered".equals(type) || "portion".equals(type)) {
            // Items that are already delivered show as selected, and a listener left from a
            // recycled undelivered row is dropped.
            if (!model.delivered) {
                iv_item_select.setSelected(model.select);
                // A new listener each bind closes over this model, so a recycled view toggles the
                // item it now shows rather than the one it showed before.
                iv_item_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model.select = !model.select;
                        iv_item_select.setSelected(model.select);
                    }
                });
            } else {
                iv_item_select.setSelected(model.delivered);
                iv_item_select.setOnClickListener(null);
            }
        } else {
            iv_item_select.setVisibility(View.GONE);
        }

        ImageView ivImg = holder.itemView.findViewById(R.id.iv_item_goods_img);
        UtilImageLoader.loadImg(model.imageUrl, ivImg);
        ((TextView) holder.itemView.findViewById(R.id.tv_after_sale_name)).setText(model.name);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_product_codes)).setText("货品编码：" + model.productNo);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_remarks)).setText("备注：" + model.note);
        TextView tvBrand = holder.itemView.findViewById(R.id.tv_item_brand);
        TextView tvGoodsSign = holder.itemView.findViewById(R.id.tv_goods_sign);
        // Only a "direct" supply mode restyles the tag, using its desc as text and white text on
        // the tag background; other keys leave the tag untouched here.
        if (model.supplyMode != null) {
            if ("direct".equals(model.supplyMode.key)) {
                tvGoodsSign.setText(model.supplyMode.desc);
                tvGoodsSign.setBackgroundResource(R.drawable.shape_goods_sign_tv_bg_2);
                tvGoodsSign.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        // A missing supply mode hides the tag entirely.
        if (model.supplyMode == null) tvGoodsSign.setVisibility(View.GONE);

        ((TextView) holder.itemView.findViewById(R.id.tv_item_warranty)).setText(model.guaranteePeriod == 0 ? "质保期 : 无质保"
                : "质保期 : " + model.guaranteePeriod + "天");
        ((TextView) holder.itemView.findViewById(R.id.tv_item_goods_price)).setText(model.price + "");
        TextView tvMemberPrice = holder.itemView.findViewById(R.id.tv_item_membership_price);
        // A nonzero member price is appended directly, so 12.5 gives "会员价：¥12.5", while zero shows
        // the fixed "会员价：¥ 0" text.
        if (model.memberPrice != 0) {
            tvMemberPrice.setText("会员价：¥" + model.memberPrice);
        } else {
            tvMemberPrice.setText("会员价：¥ 0");
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_item_num)).setText(model.quantity + "");
        // A null brand yields an empty brand name instead of an exception.
        tvBrand.setText("品牌：" + (model.brand != null ? model.brand.name : "") + " | 产地：" + model.place);
    }

    /**
     * Fills the packet section: delivery text, select icon, image, name, prices, quantity, packet
     * number and supply tag. It then builds a nested child list that starts collapsed to one item.
     */
    private void setPacket(SmartViewHolder holder, BeanOrderDetail.ProductDTO model) {

        LinearLayout llGoods = holder.itemView.findViewById(R.id.ll_goods);
        LinearLayout llPacket = holder.itemView.findViewById(R.id.ll_packet);
        LinearLayout llActivity = holder.itemView.findViewById(R.id.ll_activity);

        llGoods.setVisibility(View.GONE);
        llPacket.setVisibility(View.VISIBLE);
        llActivity.setVisibility(View.GONE);

        TextView tvDistribution = holder.itemView.findViewById(R.id.tv_packet_distribution);
        // Same warehouse rule as the product section.
        if (model.warehouse != null) {
            if (model.warehouse.headquarters) {
                tvDistribution.setText("总仓发货:   9:00-18:00下单  次日达");
            } else {
                tvDistribution.setText("门店现货配送:   9:00-18:00下单  当日达");
            }
        }

        ImageView iv_item_packet_select = holder.itemView.findViewById(R.id.iv_item_packet_select);
        // Same select rules as the product section, applied to the packet's own icon.
        if ("undelivered".equals(type) || "portion".equals(type)) {
            if (!model.delivered) {
                iv_item_packet_select.setSelected(model.select);
                iv_item_packet_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model.select = !model.select;
                        iv_item_packet_select.setSelected(model.select);
                    }
                });
            } else {
                iv_item_packet_select.setSelected(model.delivered);
                iv_item_packet_select.setOnClickListener(null);
            }
        } else {
            iv_item_packet_select.setVisibility(View.GONE);
        }


        ImageView ivPacket = holder.itemView.findViewById(R.id.iv_item_packet_img);
        UtilImageLoader.loadImg(model.imageUrl, ivPacket);
        ((TextView) holder.itemView.findViewById(R.id.tv_packet_name)).setText(model.name);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_packet_price)).setText(model.price + "");
        ((TextView) holder.itemView.findViewById(R.id.tv_item_packet_membership_price)).setText("原价：¥：" + model.originalPrice);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_packet_num)).setText(model.quantity + "");
        ((TextView) holder.itemView.findViewById(R.id.tv_item_packet_packetNo)).setText(model.packetNo);

        TextView tvGoodsSign = holder.itemView.findViewById(R.id.tv_packet_sign);
        if (model.supplyMode != null) {
            if ("direct".equals(model.supplyMode.key)) {
                tvGoodsSign.setText(model.supplyMode.desc);
                tvGoodsSign.setBackgroundResource(R.drawable.shape_goods_sign_tv_bg_2);
                tvGoodsSign.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        if (model.supplyMode == null) tvGoodsSign.setVisibility(View.GONE);

        // Flattens every group's productList into one list in group order; a null groupList leaves
        // it empty.
        List<BeanOrderList.Product2DTO> allList = new ArrayList<>();
        if (model.groupList != null) {
            for (int i = 0; i < model.groupList.size(); i++) {
                allList.addAll(model.groupList.get(i).productList);
            }
        }

        // The collapsed list keeps at most the first child. Groups [[A, B], [C]] give allList [A,
        // B, C] and list [A], and no groups give two empty lists.
        List<BeanOrderList.Product2DTO> list = new ArrayList<>();
        if (allList.size() != 0) list.add(allList.get(0));

        RecyclerView rv_packet_goods = holder.itemView.findViewById(R.id.rv_packet_goods);
        // Created per bind and captured by the arrow's listener, so each row's arrow refreshes
        // only its own nested list.
        AdapterOrderPacketGoods adapterOrderPacketGoods = new AdapterOrderPacketGoods();
        rv_packet_goods.setLayoutManager(new LinearLayoutManager(context));
        rv_packet_goods.setAdapter(adapterOrderPacketGoods);
        adapterOrderPacketGoods.refresh(list);
        // Each bind starts collapsed to match the one-item list just set, arrow included.
        isOpen = false;

        ImageView iv_packet_open_put_away = holder.itemView.findViewById(R.id.iv_packet_open_put_away);
        // Reset because a recycled view may still have its arrow selected from an expanded row.
        iv_packet_open_put_away.setSelected(false);
        holder.itemView.findViewById(R.id.iv_packet_open_put_away).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click swaps the child list between the full list and the first item only;
                // the row's own arrow says whether it is open, so each row toggles its own contents.
                isOpen = !iv_packet_open_put_away.isSelected();
                iv_packet_open_put_away.setSelected(isOpen);
                // Example: with allList [A, B, C], a first tap selects the arrow and shows all
                // three, and a second tap clears it and shows only A.
                adapterOrderPacketGoods.refresh(isOpen ? allList : list);
            }
        });
    }
}
