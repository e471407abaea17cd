package com.elsazo.authenticationclient.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanShopList;

import java.util.List;

/**
 * Multi-select shop list; the selection lives on the models' isSelected.
 */
public class AdapterShopList extends BaseRecyclerAdapter<BeanShopList.ListDTO> {

    List<Long> depotIds;

    public AdapterShopList(List<Long> depotIds) {
        super(R.layout.layout_item_shop);
        this.depotIds = depotIds;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final BeanShopList.ListDTO model, int position) {
        final LinearLayout ll_item = holder.itemView.findViewById(R.id.ll_item);
        // Marks the shops still chosen as selected; the look follows the model, so a recycled
        // view drops an old selected look. depotIds must not be null.
        for (int i = 0; i < depotIds.size(); i++) {
            // Compares the model's depotId with a Long from the list; equality depends on the
            // model field's type, and a boxed-vs-boxed compare would test identity.
            if (model.depotId == depotIds.get(i)) {
                model.isSelected = true;
            }
        }
        ll_item.setSelected(model.isSelected);

        TextView tv_item_name = holder.itemView.findViewById(R.id.tv_item_name);
        tv_item_name.setText(model.name);

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model so the caller can collect selected shops from the data.
                model.isSelected = !model.isSelected;
                ll_item.setSelected(model.isSelected);
                // A deselected shop is no longer chosen, so binding its row again keeps it off.
                if (!model.isSelected) {
                    depotIds.remove(model.depotId);
                }
            }
        });
    }


}
