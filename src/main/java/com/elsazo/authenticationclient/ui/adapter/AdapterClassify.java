/*
 * Binds one category name per row. A tap hands that category's child list, name and id to a
 * listener set from outside, which can use them to show the next level of categories.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanCategoryList;

import java.util.List;

public class AdapterClassify extends BaseRecyclerAdapter<BeanCategoryList.DataDTO> {

    OnClickListener onClickListener;

    public AdapterClassify() {
        super(R.layout.layout_item_screen_classify);

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanCategoryList.DataDTO model, int position) {
        TextView tv_item_name = holder.itemView.findViewById(R.id.tv_item_name);
        tv_item_name.setText(model.name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // When no listener is set, the tap is ignored.
                    onClickListener.OnClick(model.children,model.name,model.categoryId);
                }
            }
        });
    }

    /**
     * The children are passed as the model holds them.
     */
    public interface OnClickListener {
        void OnClick(List<BeanCategoryList.DataDTO> children,String name,long categoryId);
    }
}
