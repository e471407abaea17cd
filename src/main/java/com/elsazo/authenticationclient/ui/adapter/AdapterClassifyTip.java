/*
 * Binds a list of category names and shows the next indicator on the final item only.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;

public class AdapterClassifyTip extends BaseRecyclerAdapter<String> {

    public AdapterClassifyTip() {
        super(R.layout.layout_item_screen_classify_tip);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
        TextView tv_item_name =  holder.itemView.findViewById(R.id.tv_item_name);
        tv_item_name.setText(model);

        LinearLayout ll_next =  holder.itemView.findViewById(R.id.ll_next);
        // Only the last position shows the indicator: with 3 items, position 2 shows it and
        // positions 0 and 1 hide it.
        ll_next.setVisibility(position !=mList.size()-1? View.GONE :View.VISIBLE);
    }
}
