/*
 * Binds the order rows of a single shop's analysis detail, showing the amount, cost, gross profit,
 * payment channel and post time. The shop name is not read from each record; every row shows the
 * one name given to the constructor.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanBusinessAnalysisDetail;
import com.elsazo.authenticationclient.utils.UtilsTimeStamp;

public class AdapterBusinessAnalysisDetail extends BaseRecyclerAdapter<BeanBusinessAnalysisDetail.ListDTO> {

    /**
     * This name is set once through the constructor and is the same on every row this adapter
     * binds.
     */
    String name;

    public AdapterBusinessAnalysisDetail(String name) {
        super(R.layout.layout_itembusiness_analysis_detail);
        this.name = name;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanBusinessAnalysisDetail.ListDTO model, int position) {
        TextView tv_item_shop = holder.itemView.findViewById(R.id.tv_item_shop);
        TextView tv_item_order_amount = holder.itemView.findViewById(R.id.tv_item_order_amount);
        TextView tv_item_cost = holder.itemView.findViewById(R.id.tv_item_cost);
        TextView tv_item_gross_profit = holder.itemView.findViewById(R.id.tv_item_gross_profit);
        TextView tv_item_pay_type = holder.itemView.findViewById(R.id.tv_item_pay_type);
        TextView tv_item_order_time = holder.itemView.findViewById(R.id.tv_item_order_time);

        tv_item_shop.setText(name);
        tv_item_order_amount.setText(String.valueOf(model.amount));
        tv_item_cost.setText(String.valueOf(model.procurementCost));
        tv_item_gross_profit.setText(String.valueOf(model.profit));
        tv_item_pay_type.setText(model.paymentChannel.desc);
        // The post time is turned into a string before it is passed to the formatter, whose output
        // includes seconds.
        tv_item_order_time.setText(UtilsTimeStamp.getYYYYMMDDHHmmss(model.posttime + ""));
    }
}
