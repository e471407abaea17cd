/*
 * Shows a full-screen bottom sheet with three choices (take a photo, pick an existing one, or
 * cancel) as soon as it is constructed. The constructor inflates the layout, starts a fade on the
 * whole content and a slide-up on the inner panel, shows itself at the bottom of the given view,
 * then wires the three text items. The first two forward to the registered listener, which is read
 * at click time, so a listener set after construction still gets the click; every item then
 * dismisses the popup.
 */
package com.elsazo.authenticationclient.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;

/**
 * 替换图片时的弹窗
 */
public class PicPopup extends PopupWindow {
    /**
     * Null until setOnPopupItemClickListener is called; each click handler checks for null, so
     * without a listener a click only dismisses.
     */
    private onPopupItemClickListener onPopupItemClickListener;

    /**
     * Callbacks for the two real choices; cancel has no callback.
     */
    public interface onPopupItemClickListener {
        /**
         * 拍照点击回调
         */
        void onTakePhotoClick();

        /**
         * 选择点击回调
         */
        void onSelectClick();
    }

    public void setOnPopupItemClickListener(onPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    public PicPopup(Context context, View view) {
        // The passed view is the first content here, is replaced by setContentView below, and is
        // also the anchor for showAtLocation.
        super(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // 获取popupwindow中的View
        View contentView = View.inflate(context, R.layout.item_popupwindows, null);
        // The fade applies to the whole inflated content, the push-in only to the ll_popup panel
        // inside it.
        Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_ins);
        contentView.startAnimation(fadeIn);
        LinearLayout ll = contentView.findViewById(R.id.ll_popup);
        Animation pushIn = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2);
        ll.startAnimation(pushIn);


        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background, together with the focus and outside-touch flags below, lets a
        // touch outside the panel dismiss the popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置外部可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 设置弹出窗口的布局
        this.setContentView(contentView);
        // The popup is already on screen when the constructor returns; BOTTOM with zero offsets
        // pins it to the bottom of the anchor's window.
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        this.update();

        TextView tv_camera = contentView.findViewById(R.id.item_popupwindows_camera);
        TextView tv_photo = contentView.findViewById(R.id.item_popupwindows_Photo);
        TextView tv_cancel = contentView.findViewById(R.id.item_popupwindows_cancel);

        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupItemClickListener != null) {
                    onPopupItemClickListener.onTakePhotoClick();
                }
                // Dismissed after the callback, so the listener runs while the popup is still
                // showing.
                dismiss();
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupItemClickListener != null) {
                    onPopupItemClickListener.onSelectClick();

                }
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }


}
