/*
 * Shows a full-screen popup at the bottom of the given parent that offers two bank-card actions
 * and a cancel option. Everything happens in the constructor: it inflates and animates the layout,
 * configures the window, shows it, and then wires the three options. Because creating the object
 * already shows it, the caller attaches a listener afterwards through the setter. Each action
 * reports to that listener and then closes the popup, while cancel only closes it.
 */
package com.elsazo.authenticationclient.views.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;

public class DialogReplaceBankCard extends PopupWindow {
    /**
     * Read when an option is clicked, not when the popup is built, so a listener set after the
     * constructor returns still receives the clicks; while it is null the options only dismiss.
     */
    private onDialogClickListener onDialogClickListener;

    public interface onDialogClickListener {
        void onReplaceBankCardClick();

        void onRelieveBindClick();
    }

    // 设置选项点击回调接口
    public void setOnDialogClickListener(onDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public DialogReplaceBankCard(Context context, View parent) {
        super(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final View view = View.inflate(context, R.layout.dialog_replace_bankcard, null);
        // The whole view fades in while the inner panel slides up from the bottom, giving two
        // separate animations.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
        LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty drawable gives the popup a non-null background, which older Android versions
        // need before outside touches can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // The popup is shown from inside the constructor, so the parent must already be attached
        // to a window when the object is created.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();

        TextView tv_replace_bankcard = view.findViewById(R.id.tv_replace_bankcard);
        TextView tv_relieve_bind = view.findViewById(R.id.tv_relieve_bind);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        tv_replace_bankcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onReplaceBankCardClick();
                }
                // Dismissal follows the callback, so the listener runs while the popup is still
                // open.
                dismiss();
            }
        });

        tv_relieve_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onRelieveBindClick();
                }
                dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup without notifying the listener.
                dismiss();
            }
        });
    }

}
