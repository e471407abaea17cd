/*
 * Binds withdrawal history rows, styling each by its status key and showing the amount with a
 * status-based sign, the post time and the last four characters of the bank card account. Taps are
 * reported to the listener only for rejected rows, and they carry the rejection reason.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanWithdrawalRecord;
import com.elsazo.authenticationclient.utils.UtilsTimeStamp;

public class AdapterWithdrawalRecord extends BaseRecyclerAdapter<BeanWithdrawalRecord.ListDTO> {

    public interface OnClickListener{
        void OnClick(String reason);
    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public AdapterWithdrawalRecord() {
        super(R.layout.layout_item_withdrawal_record);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanWithdrawalRecord.ListDTO model, int position) {
        TextView tv_item_type = holder.itemView.findViewById(R.id.tv_item_type);
        tv_item_type.setText(model.status.desc);
        // A rejected row sets the status text to selected and shows the failure icon; every other
        // key clears both, which also resets a reused row.
        tv_item_type.setSelected("rejected".equals(model.status.key));
        ImageView iv_item_fail = holder.itemView.findViewById(R.id.iv_item_fail);
        iv_item_fail.setVisibility("rejected".equals(model.status.key) ? View.VISIBLE : View.GONE);
        String sign = "";
        // "default" here is a literal key, not the switch's default branch; a key outside these
        // four leaves the sign empty.
        switch (model.status.key) {
            case "succeeded":
                sign = "-";
                break;
            case "rejected":
                sign = "+";
                break;
            case "default":
            case "audited":
                sign = "¥";
                break;
        }

        TextView tv_amount = holder.itemView.findViewById(R.id.tv_amount);
        tv_amount.setText(sign + model.amount);
        TextView tv_item_time = holder.itemView.findViewById(R.id.tv_item_time);
        tv_item_time.setText(UtilsTimeStamp.getYYYYMMDDHHmm(model.posttime + ""));

        TextView tv_item_bank_card = holder.itemView.findViewById(R.id.tv_item_bank_card);
        String account = model.bankcardAccount;
        // Only the tail is kept: "6222021234" becomes "1234", while an account of four characters
        // or fewer is shown whole.
        if(account.length() > 4){
            account =  account.substring(account.length()-4);
        }
        tv_item_bank_card.setText("银行卡(" + account + ")");

        // The reason and key are copied when the row is bound, so the click handler uses the
        // values of the model bound here.
        String reason = model.reason;
        String status = model.status.key;
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    if("rejected".equals(status)){
                        onClickListener.OnClick(reason);
                    }
                }
            }
        });
    }
}
