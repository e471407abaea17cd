/*
 * Shows each child good of a packet as one text line, name then quantity, so name "Tea" with
 * quantity 2 gives "Tea  x2". AdapterOrderDetailProduct2 fills it with either the first child or
 * all of them.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanOrderList;

public class AdapterOrderPacketGoods extends BaseRecyclerAdapter<BeanOrderList.Product2DTO> {
    public AdapterOrderPacketGoods() {
        super(R.layout.layout_order_item_packet_goods);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanOrderList.Product2DTO model, int i) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(model.name + "  x" + model.quantity);
    }
}
