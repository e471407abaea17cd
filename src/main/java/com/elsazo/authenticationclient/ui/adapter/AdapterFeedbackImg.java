/*
 * Binds a list of image addresses, loading each one into the row's image view.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.widget.ImageView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.utils.UtilImageLoader;

public class AdapterFeedbackImg extends BaseRecyclerAdapter<String> {
    public AdapterFeedbackImg() {
        super(R.layout.layout_item_feedback_detail_img);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
        ImageView iv_item =   holder.itemView.findViewById(R.id.iv_item);
        UtilImageLoader.loadImg(model,iv_item);
    }
}
