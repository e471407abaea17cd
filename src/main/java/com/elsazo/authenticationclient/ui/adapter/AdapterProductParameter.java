/*
 * Binds each product-detail parameter as a row, putting its name in the title view and its value
 * in the description view.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanProductDetail;

public class AdapterProductParameter extends BaseRecyclerAdapter<BeanProductDetail.ParameterDTO> {


    public AdapterProductParameter() {
        super(R.layout.layout_item_product_parameter);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanProductDetail.ParameterDTO model, int position) {
        TextView tv_item_title = holder.itemView.findViewById(R.id.tv_item_title);
        TextView tv_item_desc = holder.itemView.findViewById(R.id.tv_item_desc);
        tv_item_title.setText(model.name);
        tv_item_desc.setText(model.value);

    }
}
