/*
 * Same layout as the gradient span, but fills the rounded rectangle with a single colour resource.
 * getSize stores the padded width in size for draw to use. draw paints the background, then the
 * whole run in the paint's own colour, then the first textlength characters again in white.
 */
package com.elsazo.authenticationclient.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import com.elsazo.authenticationclient.R;

/**
 * 纯色背景圆角Span
 */
public class RoundCornerBackgroundSpan2 extends ReplacementSpan {

    private int size = 0; //字符宽度
    private float radius = 0;//span圆角度
    int textlength = 0; //第一个span长度
    private RectF bgRect = new RectF();
    Context context;

    /**
     * @param context      上下文
     * @param radius       圆角
     * @param textlength   第一个span长度
     */
    public RoundCornerBackgroundSpan2(Context context, float radius, int textlength) {
        this.radius = radius;
        this.textlength = textlength;
        this.context = context;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // Width plus one radius on each side; draw reuses this value for the rectangle.
        size = (int) (paint.measureText(text, start, end) + radius * 2);
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int color = paint.getColor();
        // The background colour replaces the paint's colour; the saved colour is restored for the
        // text.
        paint.setColor(context.getResources().getColor(R.color.color_333444));
        paint.setAntiAlias(true);
        // The rect spans ascent to descent around baseline y and is size wide from x.
        bgRect = new RectF(x, y + paint.ascent(), size + x, y + paint.descent());
        //画背景
        canvas.drawRoundRect(bgRect, radius, radius, paint);
        // Clears any shader the incoming paint carried, so the text draws in a flat colour.
        paint.setShader(null);
        //画文字
        paint.setColor(color);
        // Shifted right by radius so the text sits inside the left padding.
        canvas.drawText(text, start, end, x + radius, y, paint);

        paint.setColor(Color.WHITE);
        // The span's first textlength characters, at most up to its end, are drawn again in white
        // over the text above.
        canvas.drawText(text, start, Math.min(start + textlength, end), x + radius, y, paint);
    }
}
