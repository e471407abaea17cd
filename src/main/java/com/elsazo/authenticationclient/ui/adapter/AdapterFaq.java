/*
 * Binds a FAQ question title per row. A tap opens the help-center detail screen for that
 * question's id, using the context given to the constructor.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanFaqList;
import com.elsazo.authenticationclient.ui.activity.ActivityHelpCenterDetail;

public class AdapterFaq extends BaseRecyclerAdapter<BeanFaqList.FaqDTO> {

    Context mContext;

    public AdapterFaq(Context context) {
        super(R.layout.layout_item_faq_item);
        mContext = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanFaqList.FaqDTO model, int position) {
        TextView tv_item_name = holder.itemView.findViewById(R.id.tv_item_name);
        tv_item_name.setText(model.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context passed to the constructor is used here to start the detail screen.
                ActivityHelpCenterDetail.startActivity(mContext,model.faqId);
            }
        });
    }
}
