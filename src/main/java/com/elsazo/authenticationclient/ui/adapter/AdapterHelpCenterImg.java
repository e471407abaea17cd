/*
 * Binds the image slots of a help-center form. An entry equal to "-1" is the add slot, and any
 * other entry is an image to show with a close button. Taps on close and add go to a listener set
 * from outside, which handles removing or adding images.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.utils.UtilImageLoader;

public class AdapterHelpCenterImg extends BaseRecyclerAdapter<String> {

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AdapterHelpCenterImg() {
        super(R.layout.layout_item_help_center_img);

    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
        ImageView iv_item = holder.itemView.findViewById(R.id.iv_item);
        ImageView iv_item_close = holder.itemView.findViewById(R.id.iv_item_close);
        ImageView iv_item_add = holder.itemView.findViewById(R.id.iv_item_add);

        // For a real image, the add button is hidden and disabled, so only the "-1" placeholder
        // responds to add taps. Both branches set every view, so a recycled row never keeps the
        // other slot type's look.
        if (!"-1".equals(model)) {
            iv_item.setVisibility(View.VISIBLE);
            iv_item_add.setVisibility(View.GONE);
            iv_item_close.setVisibility(View.VISIBLE);
            UtilImageLoader.loadImg(model, iv_item);
            iv_item_add.setEnabled(false);
        } else {
            iv_item.setVisibility(View.GONE);
            iv_item_add.setVisibility(View.VISIBLE);
            iv_item_close.setVisibility(View.GONE);
            iv_item_add.setEnabled(true);
        }

        iv_item_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position passed here is the one from the time of binding.
                    onItemClickListener.OnClose(position);
                }
            }
        });

        iv_item_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnAdd();
                }
            }
        });
    }

    public interface OnItemClickListener {
        void OnClose(int position);
        void OnAdd();
    }
}
