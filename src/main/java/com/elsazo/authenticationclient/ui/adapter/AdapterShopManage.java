/*
 * Binds rows of the shop management list: grade, shop name, mobile number, the post time formatted
 * by UtilsTimeStamp, and yes/no texts for the member and suspended flags. Only the edit icon
 * reports clicks, passing the shop's depotId and its current suspense flag to the optional
 * listener.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanShopList;
import com.elsazo.authenticationclient.utils.UtilsTimeStamp;

public class AdapterShopManage extends BaseRecyclerAdapter<BeanShopList.ListDTO> {

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    OnItemClickListener onItemClickListener;

    public AdapterShopManage() {
        super(R.layout.layout_item_shop_manage);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final BeanShopList.ListDTO model, int position) {
        TextView tv_item_grade = holder.itemView.findViewById(R.id.tv_item_grade);  // 等级
        TextView tv_item_shop_name = holder.itemView.findViewById(R.id.tv_item_shop_name);  // 门店名称
        TextView tv_item_name = holder.itemView.findViewById(R.id.tv_item_name);  // 姓名
        TextView tv_item_phone = holder.itemView.findViewById(R.id.tv_item_phone);  // 电话
        TextView tv_item_time = holder.itemView.findViewById(R.id.tv_item_time);  // 时间
        TextView tv_item_member = holder.itemView.findViewById(R.id.tv_item_member);  // 是否会员
        TextView tv_item_suspense = holder.itemView.findViewById(R.id.tv_item_suspense); // 是否停用
        ImageView iv_edit = holder.itemView.findViewById(R.id.iv_edit); // 按钮

        // With no grade, the grade is left empty.
        tv_item_grade.setText(model.grade != null ? model.grade.name : "");
        tv_item_shop_name.setText(model.name);
        // Shows the mobile number; the name view found above is never given text here.
        tv_item_phone.setText(model.mobile);

        // posttime is turned into its decimal string before formatting, since getYYYYMMDDHHmm is
        // called with a String.
        tv_item_time.setText(UtilsTimeStamp.getYYYYMMDDHHmm(model.posttime + ""));

        // Both flags map true to "是" and false to "否", and both are set on every bind, so recycled
        // rows never keep an old value.
        tv_item_member.setText(model.member ? "是" : "否");
        tv_item_suspense.setText(model.suspense ? "是" : "否");


        // Rebound on every bind with the current model, so the reported depotId and suspense flag
        // always belong to the shop now shown.
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnClick(model.depotId, model.suspense);
                }
            }
        });
    }

    /**
     * Gets the shop's depotId along with its current suspense flag, so the receiver can act on the
     * shop's present state without looking it up.
     */
    public interface OnItemClickListener {
        void OnClick(long depotId, boolean suspense);
    }
}
