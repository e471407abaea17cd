/*
 * Lists brand or trademark entries as rows showing their name, and reports a tapped row's name,
 * one id and the current type to a listener.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanTrademarkOrBrandList;

public class AdapterTrademarkOrBrand extends BaseRecyclerAdapter<BeanTrademarkOrBrandList.DataDTO> {
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Picks the id a tap reports: 1 sends brandId, and any other value, including the default 0,
     * sends trademarkId.
     */
    int type;

    public void setType(int type) {
        this.type = type;
    }

    public AdapterTrademarkOrBrand() {
        super(R.layout.layout_item_screen_classify);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanTrademarkOrBrandList.DataDTO model, int position) {
        TextView tv_item_name = holder.itemView.findViewById(R.id.tv_item_name);
        tv_item_name.setText(model.name);
        // The handler reads onClickListener and type when the row is tapped, not when it is bound,
        // so changing either later also affects rows already shown; with no listener set, a tap
        // does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    if(type == 1){
                        onClickListener.OnClick(model.name ,model.brandId , type);
                    }else {
                        onClickListener.OnClick(model.name ,model.trademarkId , type);
                    }

                }
            }
        });

    }

    public interface OnClickListener {
        void OnClick(String name, String id , int type);
    }
}
