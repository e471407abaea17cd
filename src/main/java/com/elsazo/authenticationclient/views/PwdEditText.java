/*
 * Turns a numeric EditText into a fixed-size PIN field that draws an underline and a dot for each
 * digit position instead of the typed text. onTextChanged caps input at textLength digits, caches
 * the accepted text in mText and reports it to the listener. onDraw then reads mText to colour the
 * first mText.length() cells dark and the rest grey. All sizes come from dp2px, so they scale with
 * screen density.
 */
package com.elsazo.authenticationclient.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码框自定义
 */

public class PwdEditText extends AppCompatEditText {
    private int spaceX;//左右空格
    private int spaceY;//上下空格
    private int cellSize;//宽度，高度
    /**
     * Maximum digits accepted and number of cells drawn; set to 6 in init.
     */
    private int textLength;
    private int emptyColor, textColor;//未输入位的颜色值，已输入位的颜色值
    /**
     * Last accepted text; null until init runs, which onTextChanged uses to ignore earlier calls.
     */
    private String mText;//输入的文本

    private Paint sidePaint, textPaint;//底线画笔，圆点画笔
    /**
     * Rebuilt on every draw, one rect per cell.
     */
    private List<RectF> cellRects;//每一位的区域
    private OnTextChangeListener onTextChangeListener;
    private Context context;

    public PwdEditText(Context context) {
        super(context);
        this.context = context;
        init();

    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    /**
     * 清除输入框里面文字
     */
    public void clearText() {
        // The empty text goes through onTextChanged, so the listener gets an empty string and all
        // cells redraw grey.
        this.setText("");
        setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    private void init() {
        // This colour has a zero alpha byte, so the native text is fully transparent and only the
        // drawn dots show.
        setTextColor(0xffffff);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        spaceX = dp2px(15);
        spaceY = dp2px(5);
        // Six equal cells across the fixed 320dp width; at density 2.0 that is 640 / 6 = 106 px
        // each.
        cellSize = dp2px(320) / 6;
        emptyColor = 0xffd0d0d0;
        textColor = 0xff424242;
        sidePaint = new Paint();
        textPaint = new Paint();
        cellRects = new ArrayList<>();
        mText = "";
        textLength = 6;//密码的长度，也可以是4或其他
        // Removing the background drops the default EditText underline, leaving only the per-cell
        // lines.
        setBackgroundDrawable(null);
        setLongClickable(false);
        setTextIsSelectable(false);
        setCursorVisible(false);

    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The superclass constructor can report text changes before init assigns mText; those
        // calls return here.
        if (mText == null) {
            return;
        }
        // With textLength 6, a seventh digit gives length 7, so the six accepted digits are
        // restored, which re-enters this method with a valid length, and the caret is put back at
        // the end.
        if (text.toString().length() <= textLength) {
            mText = text.toString();
        } else {
            setText(mText);
            setSelection(getText().toString().length());
            setInputType(InputType.TYPE_CLASS_NUMBER);

        }
        //设置回调
        if (onTextChangeListener != null) {
            // Fires on every change, including the nested call caused by the restore above, always
            // with the accepted text.
            onTextChangeListener.onTextChange(mText);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs and always takes 320 x 50 dp, the same width cellSize
        // is derived from.
        setMeasuredDimension(dp2px(320), dp2px(50));

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        sidePaint.setAntiAlias(true);
        sidePaint.setStrokeWidth(3);
        sidePaint.setStyle(Paint.Style.STROKE);
        sidePaint.setColor(emptyColor);

        textPaint.setTextSize(20);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);

        // Cleared first because onDraw runs many times; otherwise the list would grow and get(i)
        // would keep returning the first pass's rects.
        cellRects.clear();
        for (int i = 0; i < textLength; i++) {

            // Cells are cellSize pixels square, inset by spaceX on each side and spaceY top and
            // bottom.
            RectF rectF = new RectF(spaceX + i * cellSize, spaceY, i * cellSize + cellSize - spaceX, cellSize - spaceY);
            cellRects.add(rectF);
        }


        // With mText "12", cells 0 and 1 use textColor and cells 2 to 5 use emptyColor; every cell
        // draws both its line and its dot.
        for (int i = 0; i < textLength; i++) {

            // Digits already typed draw in textColor; the rest use the grey emptyColor.
            if (mText.length() > i) {
                textPaint.setColor(textColor);
                sidePaint.setColor(textColor);
            } else {
                textPaint.setColor(emptyColor);
                sidePaint.setColor(emptyColor);
            }

            // The underline sits on the cell's bottom edge, cellSize - spaceY, across the same x
            // range as its rect.
            canvas.drawLine(spaceX + (i * cellSize), cellSize - spaceY, i * cellSize + cellSize - spaceX, cellSize - spaceY, sidePaint);//底线

            // The dot has an 8dp radius, centred in the cell rect.
            canvas.drawCircle(cellRects.get(i).centerX(), cellRects.get(i).centerY(), dp2px(8), textPaint);//实心圆

        }


    }


    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /**
     * Rounds to the nearest pixel: 15dp at density 1.5 is 22.5 + 0.5 = 23 px.
     */
    private int dp2px(float value) {
        final float scale = context.getResources()
                .getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

}
