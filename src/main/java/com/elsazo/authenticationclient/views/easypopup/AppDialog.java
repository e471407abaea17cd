/*
 * Shows a small popup below an anchor view that lets the user choose between adding and reducing,
 * with a dimmed background behind it. showPop builds the popup from a layout, shows it, marks the
 * current choice from isAdd and wires both options. Each option closes the popup and then calls
 * the matching listener method.
 */
package com.elsazo.authenticationclient.views.easypopup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;

public class AppDialog {


    /**
     * dimView is the container dimmed at 0.2 while the popup is open, and onShowPopClickListener
     * is called without a null check, so it must not be null.
     */
    public static void showPop(Context context, ViewGroup dimView, View anchorView, boolean isAdd, OnShowPopClickListener onShowPopClickListener) {
        EasyPopup popup = EasyPopup.create()
                .setContext(context)
                .setContentView(R.layout.layout_right_pop)
                .setBackgroundDimEnable(true)
                .setDimValue(0.2f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view) {

                    }
                })
                .setDimView(dimView)
                .setFocusAndOutsideEnable(true)
                .apply();
        // Below the anchor, centred on it, 2px lower.
        popup.showAtAnchorView(
                anchorView,// 参照的View
                EasyPopup.BELOW,//  弹窗所在的位置
                EasyPopup.CENTER,
                0,
                2);
        // The option views are looked up on the popup after it has been shown.
        TextView tv_add = popup.findViewById(R.id.tv_add);
        TextView tv_reduce = popup.findViewById(R.id.tv_reduce);

        // The option matching isAdd is highlighted, so exactly one of the two appears selected.
        tv_add.setSelected(isAdd);
        tv_reduce.setSelected(!isAdd);

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs, so the listener sees it already
                // closed.
                popup.dismiss();
                onShowPopClickListener.OnAdd();
            }
        });
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                onShowPopClickListener.OnReduce();
            }
        });
    }

    public interface OnShowPopClickListener {

        void OnAdd();

        void OnReduce();
    }
}
