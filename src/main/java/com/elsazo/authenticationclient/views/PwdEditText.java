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
    private int spzceX;//左右空格
    private int spzceY;//上下空格
    private int Wide;//宽度，高度
    private int textLength;
    private int weiInput, textColor;//未输入位的颜色值，已输入位的颜色值
    private String mText;//输入的文本

    private Paint sidePaint, textPaint;//底线画笔，圆点画笔
    private List<RectF> rectFS;//每一位的区域
    private OnTextChangeListeven onTextChangeListeven;
    private Context mC;

    public PwdEditText(Context context) {
        super(context);
        this.mC = context;
        init();

    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mC = context;
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mC = context;
        init();
    }

    public void setOnTextChangeListeven(OnTextChangeListeven onTextChangeListeven) {
        this.onTextChangeListeven = onTextChangeListeven;
    }

    /**
     * 清除输入框里面文字
     */
    public void clearText() {
        this.setText("");
        setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    /**
     * Text colour 0xffffff has no alpha byte, so the real characters are fully transparent and
     * only the drawn dots show.
     */
    private void init() {
        setTextColor(0xffffff);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        spzceX = dp2px(15);
        spzceY = dp2px(5);
        // Each cell is one sixth of the fixed 320dp width, e.g. at density 2 that is 640 / 6 =
        // 106px per digit.
        Wide = dp2px(320) / 6;
        weiInput = 0xffd0d0d0;
        textColor = 0xff424242;
        sidePaint = new Paint();
        textPaint = new Paint();
        rectFS = new ArrayList<>();
        mText = "";
        textLength = 6;//密码的长度，也可以是4或其他
        setBackgroundDrawable(null);
        setLongClickable(false);
        setTextIsSelectable(false);
        setCursorVisible(false);

    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // mText is null while the superclass constructor runs, because field setup and init() have
        // not happened yet; this skips those early calls.
        if (mText == null) {
            return;
        }
        // Input longer than textLength is rolled back to the last accepted text, and the caret is
        // moved to its end, so the stored value never exceeds six characters.
        if (text.toString().length() <= textLength) {
            mText = text.toString();
        } else {
            setText(mText);
            setSelection(getText().toString().length());
            setInputType(InputType.TYPE_CLASS_NUMBER);

        }
        //设置回调
        if (onTextChangeListeven != null) {
            // The listener also fires after a rollback, receiving the unchanged text.
            onTextChangeListeven.onTextChange(mText);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size is fixed at 320dp by 50dp whatever the layout asks for, which keeps the six
        // cells matching the measured width.
        setMeasuredDimension(dp2px(320), dp2px(50));

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        sidePaint.setAntiAlias(true);
        sidePaint.setStrokeWidth(3);
        sidePaint.setStyle(Paint.Style.STROKE);
        sidePaint.setColor(weiInput);

        textPaint.setTextSize(20);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);

        rectFS.clear();
        for (int i = 0; i < textLength; i++) {

            // Cells are Wide pixels square, inset by spzceX on each side and spzceY top and
            // bottom.
            RectF rectF = new RectF(spzceX + i * Wide, spzceY, i * Wide + Wide - spzceX, Wide - spzceY);
            rectFS.add(rectF);
        }


        for (int i = 0; i < textLength; i++) {

            // Digits already typed draw in textColor; the rest use the grey weiInput.
            if (mText.length() > i) {
                textPaint.setColor(textColor);
                sidePaint.setColor(textColor);
            } else {
                textPaint.setColor(weiInput);
                sidePaint.setColor(weiInput);
            }

            canvas.drawLine(spzceX + (i * Wide), Wide - spzceY, i * Wide + Wide - spzceX, Wide - spzceY, sidePaint);//底线

            canvas.drawCircle(rectFS.get(i).centerX(), rectFS.get(i).centerY(), dp2px(8), textPaint);//实心圆

        }


    }


    public interface OnTextChangeListeven {
        void onTextChange(String sTxt);
    }

    private int dp2px(float value) {
        final float scale = mC.getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest, e.g. 15dp at density 2.75 gives 41.75,
        // which becomes 41.
        return (int) (value * scale + 0.5f);
    }

}
