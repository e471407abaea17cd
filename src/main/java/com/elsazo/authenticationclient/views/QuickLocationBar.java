/*
 * Vertical index strip that draws 27 labels, "#" then A to Z, in equal slots and maps a finger's y
 * position to one of them. dispatchTouchEvent turns each down or move into a slot index. Only when
 * that index changes does it notify the listener, show the letter in the optional dialog TextView
 * and redraw. Lifting the finger clears the choice and hides the dialog. The choose field is the
 * state shared between touch handling and onDraw.
 */
package com.elsazo.authenticationclient.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elsazo.authenticationclient.R;

/**
 * 快速选择
 */
public class QuickLocationBar extends View {
    /**
     * This order sets both the top-to-bottom drawing order and which label a touch index selects.
     */
    private String[] characters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Index of the touched label, or -1 when no finger is down.
     */
    private int choose = -1;
    private Paint paint = new Paint();
    private TextView mTextDialog;
    private OnTouchLetterChangedListener mOnTouchLetterChangedListener;

    public QuickLocationBar(Context context) {
        super(context);
    }

    public QuickLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickLocationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener mOnTouchLetterChangedListener) {
        this.mOnTouchLetterChangedListener = mOnTouchLetterChangedListener;
    }

    public void setTextDialog(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer division, so spare pixels gather at the bottom; a height of 540 gives 20 px per
        // slot.
        int singleHeight = height / characters.length;
        float x;
        for (int i = 0; i < characters.length; i++) {
            paint.setColor(getResources().getColor(R.color.color_3));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // Text size follows the strip width: a 32 px wide strip gives 32 * 150 / 320 = 15 px.
            paint.setTextSize(width * 150f / 320f);
            // The selected label keeps the same colour and only gains fake bold.
            if (i == choose) {
                paint.setColor(getResources().getColor(R.color.color_3));
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setFakeBoldText(true);
            }
            x = width / 2 - paint.measureText(characters[i]) / 2;//离左方的距离
            // The baseline is the bottom of slot i.
            canvas.drawText(characters[i], x, singleHeight * i + singleHeight, paint);
            // Reset so fake bold does not carry over to later labels; the loop sets every
            // attribute again on each pass.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Float division, then truncation: y 45 in a 540 px view gives 45 / 540 * 27 = 2.25, index
        // 2, "B". A touch just above the top truncates to 0, and indexes past either end fail the
        // range check below.
        int index = (int) (event.getY() / getHeight() * characters.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Skipping an unchanged index keeps the listener from firing on every move within
                // one slot.
                if (choose != index && index >= 0 && index < characters.length) {
                    if (mOnTouchLetterChangedListener != null) {
                        mOnTouchLetterChangedListener.touchLetterChanged(characters[index]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(characters[index]);
                        mTextDialog.setVisibility(VISIBLE);
                    }
                    choose = index;
                    invalidate();
                }
                break;
            // Lifting the finger clears the selection so no label stays bold, and hides the dialog
            // letter.
            case MotionEvent.ACTION_UP:
                choose = -1;
                setBackgroundColor(Color.TRANSPARENT);
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(GONE);
                }
                break;
        }
        // Returning true for every event claims the whole gesture, so the move and up events after
        // a down reach this view.
        return true;
    }

    public interface OnTouchLetterChangedListener {
        void touchLetterChanged(String letter);
    }
}
