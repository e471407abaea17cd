/*
 * Holds one RecyclerView row and turns taps on the row into AdapterView-style item clicks. It also
 * offers chained setters for the text, text colour and images of child views.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final AdapterView.OnItemClickListener mListener;//监听点击的一些成员变量
    private int mPosition = -1;//ListView中获取的点击位置

    //item的最上层View
    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);//初始化对象，传入参数
        mListener = listener;
        // An adapter that later calls setOnClickListener on itemView, as the brand and withdrawal
        // adapters do, replaces this holder as the row's click handler.
        itemView.setOnClickListener(this);
    }

    public void setPosition(int pos) {//设置位置
        mPosition = pos;
    }

    @Override
    public void onClick(View v) {//item点击
        if (mListener != null) {
            // The live adapter position is used first; when RecyclerView reports -1, the position
            // given to setPosition is used instead, and if neither is set no click is reported.
            // The parent argument is always null.
            int pos = getAdapterPosition();
            if (pos >= 0) {
                mListener.onItemClick(null, v, pos, getItemId());
            } else {
                if (mPosition > -1) {
                    mListener.onItemClick(null, v, mPosition, getItemId());
                }
            }
        }
    }


    private View findViewById(int viewId) {
        // An id of 0 targets the row itself; the setters below skip a view of the wrong type
        // without error and return this for chaining.
        return viewId == 0 ? itemView : itemView.findViewById(viewId);//根据布局找对应id
    }


    public SmartViewHolder text(int viewId, CharSequence value) {//文字
        View view = findViewById(viewId);//获取view
        if (view instanceof TextView) {//文字类的view
            ((TextView) view).setText(value);//设置value
        }
        return this;
    }

    public SmartViewHolder text(int viewId, int strId) {//文字Id
        View view = findViewById(viewId);//获取view
        if (view instanceof TextView) {//文字类的view
            ((TextView) view).setText(strId);//设置value
        }
        return this;
    }

    public SmartViewHolder textColorId(int viewId, int colorId) {//文字颜色Id
        View view = findViewById(viewId);//获取view
        if (view instanceof TextView) {//文字类的view
            TextView tvView = (TextView) view;
            tvView.setTextColor(ContextCompat.getColor(tvView.getContext(), colorId));
        }
        return this;
    }

    public SmartViewHolder image(int viewId, int resId) {//设置图片
        View view = findViewById(viewId);//获取view
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);//视图资源
        }
        return this;
    }

}
