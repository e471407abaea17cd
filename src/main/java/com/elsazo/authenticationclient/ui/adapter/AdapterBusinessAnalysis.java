/*
 * Binds one row per shop in a business analysis list, showing the name, amount, procurement cost
 * and profit. A tap hands the shop's depot id, name and amount to a listener set from outside.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanBusinessAnalysis;

public class AdapterBusinessAnalysis extends BaseRecyclerAdapter<BeanBusinessAnalysis.ListDTO> {

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AdapterBusinessAnalysis() {
        super(R.layout.layout_item_business_analysis);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanBusinessAnalysis.ListDTO model, int position) {
        TextView tv_item_shop = holder.itemView.findViewById(R.id.tv_item_shop);
        TextView tv_item_amount = holder.itemView.findViewById(R.id.tv_item_amount);
        TextView tv_item_procurementCost = holder.itemView.findViewById(R.id.tv_item_procurementCost);
        TextView tv_item_profit = holder.itemView.findViewById(R.id.tv_item_profit);

        tv_item_shop.setText(model.name);
        // The numbers are turned into text with String.valueOf, so no rounding or currency
        // formatting is applied.
        tv_item_amount.setText(String.valueOf(model.amount));
        tv_item_procurementCost.setText(String.valueOf(model.procurementCost));
        tv_item_profit.setText(String.valueOf(model.profit));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener is set.
                if(onItemClickListener!=null){
                    onItemClickListener.OnClick(model.depotId,model.name,model.amount);
                }
            }
        });
    }

    /**
     * Receives the tapped shop's depot id, name and amount.
     */
    public interface OnItemClickListener {
        void OnClick(long depotId,String name,double amount);
    }
}
