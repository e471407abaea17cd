/*
 * Collects settings through chained setters and builds the PopupWindow in apply(). apply()
 * inflates the layout, lets an OnViewListener wire up its views and registers a dismiss hook. It
 * must run after the setters and before showAtAnchorView, findViewById or dismiss. With dimming on
 * and a dim view set, showing adds a black overlay to that view and dismissing removes it.
 */
package com.elsazo.authenticationclient.views.easypopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds a popup window from a layout, optionally dimming a view behind it while it shows.
 */
public class EasyPopup {

    /** Where the popup goes against its anchor: vertically CENTER, ABOVE or BELOW. */
    public static final int CENTER = 0, ABOVE = 1, BELOW = 2;
    /** Horizontally: CENTER, LEFT of or RIGHT of the anchor. */
    public static final int LEFT = 1, RIGHT = 2;

    private Context context;
    private int layoutId;
    private boolean dimEnable;
    /**
     * Dim opacity as a fraction from 0 to 1; the default 0.7 becomes alpha 178 of 255.
     */
    private float dimValue = 0.7f;
    private ViewGroup dimView;
    private boolean focusAndOutsideEnable = true;
    private OnViewListener onViewListener;
    private View contentView;
    private PopupWindow popupWindow;
    /**
     * One drawable per popup, so the dismiss hook removes the same instance that showing added.
     */
    private final ColorDrawable dim = new ColorDrawable(Color.BLACK);

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContext(Context context) {
        this.context = context;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean dimEnable) {
        this.dimEnable = dimEnable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
        return this;
    }

    /**
     * true: the popup takes focus and a touch outside it closes it.
     */
    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.focusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    public EasyPopup apply() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        if (onViewListener != null) {
            onViewListener.initViews(contentView);
        }
        // One flag drives both focusability here and outside-touch dismissal on the next line, so
        // the two are always on or off together.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimEnable && dimView != null) {
                    dimView.getOverlay().remove(dim);
                }
            }
        });
        return this;
    }

    /**
     * Shows the popup beside anchor (vertGravity, horizGravity as above), moved by x and y pixels.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        // Measuring with UNSPECIFIED gives the content's natural size before it is shown, which
        // both offsets below need.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // showAsDropDown starts at the anchor's bottom-left, so LEFT shifts by the popup's width,
        // RIGHT by the anchor's width, and CENTER by half their difference; for example, an anchor
        // 200 wide and a popup 100 wide give dx 50.
        int dx = horizGravity == LEFT ? -width : horizGravity == RIGHT ? anchor.getWidth() : (anchor.getWidth() - width) / 2;
        // BELOW keeps the drop-down row, ABOVE lifts by the anchor's plus the popup's height, and
        // CENTER by half that; for example, heights of 40 and 100 give -140 and -70.
        int dy = vertGravity == ABOVE ? -(anchor.getHeight() + height) : vertGravity == BELOW ? 0 : -(anchor.getHeight() + height) / 2;
        if (dimEnable && dimView != null) {
            // The overlay is sized from the dim view's current width and height, so that view must
            // already be laid out.
            dim.setBounds(0, 0, dimView.getWidth(), dimView.getHeight());
            dim.setAlpha((int) (255 * dimValue));
            dimView.getOverlay().add(dim);
        }
        popupWindow.showAsDropDown(anchor, dx + x, dy + y, Gravity.NO_GRAVITY);
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public interface OnViewListener {
        void initViews(View view);
    }
}
