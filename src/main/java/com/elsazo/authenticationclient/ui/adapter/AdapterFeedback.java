/*
 * Binds feedback entries, showing a labelled post time, a replied or not-replied status taken from
 * string resources, and the content. A tap passes the entry's feedback id to a listener set from
 * outside. Resources are read through the context given to the constructor.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanFeedbackDetail;
import com.elsazo.authenticationclient.utils.UtilsTimeStamp;

public class AdapterFeedback extends BaseRecyclerAdapter<BeanFeedbackDetail.DataDTO> {
    Context mContext;
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AdapterFeedback(Context context) {
        super(R.layout.layout_item_feedback);
        mContext = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanFeedbackDetail.DataDTO model, int position) {
        TextView tv_item_time = holder.itemView.findViewById(R.id.tv_item_time);
        // The time line is a resource label followed by the post time, which is turned into a
        // string before formatting and includes seconds.
        tv_item_time.setText(mContext.getResources().getString(R.string.feedback_tip_12) + UtilsTimeStamp.getYYYYMMDDHHmmss(model.posttime + ""));

        TextView tv_item_replied = holder.itemView.findViewById(R.id.tv_item_replied);
        // The replied flag chooses between two status strings from resources.
        tv_item_replied.setText(mContext.getResources().getString(model.replied ? R.string.feedback_tip_9 : R.string.feedback_tip_10));

        TextView tv_item_content = holder.itemView.findViewById(R.id.tv_item_content);
        tv_item_content.setText(model.content);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener is set.
                if(onItemClickListener!=null){
                    onItemClickListener.OnClick(model.feedbackId);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void OnClick(String feedbackId);
    }
}
