/*
 * Binds the groups of a package detail: each row shows the group name and how many items may be
 * chosen, and lists the group's products in a nested list. A new AdapterPackageGroupProduct is
 * built on every bind, so no two groups share nested list state.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanPacketDetail;

public class AdapterPackageGroup extends BaseRecyclerAdapter<BeanPacketDetail.GroupDTO> {
    Context context;

    public AdapterPackageGroup(Context context) {
        super(R.layout.layout_item_packet_group);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanPacketDetail.GroupDTO model, int position) {
        //名字
        TextView tv_item_name = holder.itemView.findViewById(R.id.tv_item_name);
        tv_item_name.setText(model.name);
        //最大可选
        TextView tv_item_choose = holder.itemView.findViewById(R.id.tv_item_choose);
        // The choose quantity is inserted into the label as is: chooseQuantity 2 gives "(任选2份)".
        tv_item_choose.setText("(任选" + model.chooseQuantity + "份)");


        AdapterPackageGroupProduct adapterPackageGroupProduct = new AdapterPackageGroupProduct();
        RecyclerView rv_item = holder.itemView.findViewById(R.id.rv_item);
        rv_item.setLayoutManager(new LinearLayoutManager(context));
        rv_item.setAdapter(adapterPackageGroupProduct);
        // Hands the group's product list straight to the nested adapter, which binds each item's
        // image, name, required marker and price.
        adapterPackageGroupProduct.refresh(model.productList);


    }
}
