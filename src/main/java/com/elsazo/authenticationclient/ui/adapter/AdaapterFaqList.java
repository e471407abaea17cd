/*
 * Binds each FAQ category row: it sets the category name and fills a nested vertical list of that
 * category's questions through an AdapterFaq. An arrow lets the user switch between the first four
 * questions and the full list. The expanded state lives in the category model's isOpen flag, which
 * both the bind code and the click handler read and flip, so the choice carries over when the row
 * is recycled and bound again. The context from the constructor goes on to every nested adapter
 * and layout manager.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.bean.BeanFaqList;

import java.util.ArrayList;
import java.util.List;

public class AdaapterFaqList extends BaseRecyclerAdapter<BeanFaqList.CategoryDTO> {

    Context mContext;

    public AdaapterFaqList(Context context) {
        super(R.layout.layout_item_faq);
        mContext = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BeanFaqList.CategoryDTO model, int position) {
        TextView tv_item_name = holder.itemView.findViewById(R.id.tv_item_name);
        tv_item_name.setText(model.name);
        ImageView iv_item_more = holder.itemView.findViewById(R.id.iv_item_more);

        // A new nested adapter and layout manager are created on every bind, so a recycled row
        // never keeps the question list of the category it showed before.
        AdapterFaq adapterFaq = new AdapterFaq(mContext);
        RecyclerView rv_item_faq = holder.itemView.findViewById(R.id.rv_item_faq);
        rv_item_faq.setLayoutManager(new LinearLayoutManager(mContext));
        rv_item_faq.setAdapter(adapterFaq);

        List<BeanFaqList.FaqDTO> allList = model.faqList;
        List<BeanFaqList.FaqDTO> showList = new ArrayList<>();
        // The collapsed view holds at most four questions: a category with 10 questions shows
        // indexes 0 to 3, and one with 2 shows both.
        if (allList.size() >= 4) {
            for (int i = 0; i < 4; i++) {
                showList.add(allList.get(i));
            }
        } else {
            showList.addAll(allList);
        }

        // A row bound again shows its category as the open flag says, arrow included.
        adapterFaq.refresh(model.isOpen ? allList : showList);
        iv_item_more.setRotation(model.isOpen ? 180 : 0);

        iv_item_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                iv_item_more.setPivotX(iv_item_more.getWidth() / 2);
                iv_item_more.setPivotY(iv_item_more.getHeight() / 2);

                // The model's own flag is flipped here so that a later bind of this row starts
                // from the state the user chose.
                model.isOpen = !model.isOpen;
                if (model.isOpen) {
                    iv_item_more.setRotation(180);
                    adapterFaq.refresh(allList);
                } else {
                    iv_item_more.setRotation(0);
                    adapterFaq.refresh(showList);
                }
            }
        });
    }
}
