/*
 * Binds wallet transaction rows, each showing the entry's content text, its post time formatted to
 * the minute, and an amount with a sign.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanWalletMoney;
import com.elsazo.authenticationclient.utils.UtilsTimeStamp;

public class AdapterWalletMoney extends BaseRecyclerAdapter<BeanWalletMoney.ListDTO> {
    public AdapterWalletMoney() {
        super(R.layout.layout_item_wallet);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanWalletMoney.ListDTO model, int position) {
        TextView tv_item_type = holder.itemView.findViewById(R.id.tv_item_type);
        TextView tv_item_time = holder.itemView.findViewById(R.id.tv_item_time);
        TextView tv_item_money = holder.itemView.findViewById(R.id.tv_item_money);

        tv_item_type.setText(model.content);
        tv_item_time.setText(UtilsTimeStamp.getYYYYMMDDHHmm(model.posttime + ""));
        // out picks the sign placed before amount: with out true and amount 30 the row shows
        // "-30", and with out false it shows "+30".
        tv_item_money.setText((model.out ? "-" : "+") + model.amount);
    }
}
