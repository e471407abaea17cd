/*
 * Binds rows of a package list: image, name, original price and current price. When the two prices
 * differ, the original price and its tip take the color_159DF8 resource; otherwise both take
 * color_333444. A tap on a row passes the package's packetId to the optional listener.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanPacket;
import com.elsazo.authenticationclient.utils.UtilImageLoader;

public class AdapterPacket extends BaseRecyclerAdapter<BeanPacket.ListDTO> {

    Context context;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    OnClickListener onClickListener;

    public AdapterPacket(Context context) {
        super(R.layout.layout_item_packet);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final BeanPacket.ListDTO model, int position) {
        ImageView iv_item_img = holder.itemView.findViewById(R.id.iv_item_img);
        UtilImageLoader.loadImg(model.imageUrl, iv_item_img);

        TextView tv_item_name = holder.itemView.findViewById(R.id.tv_item_name);
        tv_item_name.setText(model.name);


        TextView tv_item_original_price = holder.itemView.findViewById(R.id.tv_item_original_price);
        TextView tv_original_price_tip = holder.itemView.findViewById(R.id.tv_original_price_tip);
        tv_item_original_price.setText(model.originalPrice + "");
        TextView tv_item_price = holder.itemView.findViewById(R.id.tv_item_price);
        tv_item_price.setText(model.price + "");

        //区分价格颜色
        if (model.price != model.originalPrice) {
            tv_item_original_price.setTextColor(context.getResources().getColor(R.color.color_159DF8));
            tv_original_price_tip.setTextColor(context.getResources().getColor(R.color.color_159DF8));
        } else {
            tv_item_original_price.setTextColor(context.getResources().getColor(R.color.color_333444));
            tv_original_price_tip.setTextColor(context.getResources().getColor(R.color.color_333444));
        }

        // Rebound with the current model each time, so a tap always reports the packetId of the
        // package now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.OnClick(model.packetId);
                }
            }
        });
    }


    /**
     * Receives the packetId of the tapped package.
     */
    public interface OnClickListener {
        void OnClick(long packetId);
    }
}
