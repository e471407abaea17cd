/*
 * Draws a run of text on a rounded rectangle filled with a vertical two-colour gradient, then
 * draws the first textlength characters of the run again in white. getSize reports the text width
 * plus one radius of padding on each side and stores it in size. draw then uses size as the
 * rectangle's width, so draw relies on getSize having run for the same run. The gradient shader is
 * set on the incoming paint for the background and cleared before the text.
 */
package com.elsazo.authenticationclient.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import com.elsazo.authenticationclient.R;

/**
 * 渐变背景圆角Span
 */
public class RoundCornerBackgroundSpan extends ReplacementSpan {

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
    public RoundCornerBackgroundSpan(Context context, float radius, int textlength) {
        this.radius = radius;
        this.textlength = textlength;
        this.context = context;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Checks the whole text, not just the start to end range.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // Text 40 px wide with radius 6 reports (int) (40 + 12) = 52 px.
        size = (int) (paint.measureText(text, start, end) + radius * 2);
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int color = paint.getColor();

        // The gradient runs down from canvas y 0 to the baseline y, and CLAMP holds the end colour
        // past it.
        Shader shader = new LinearGradient(0, 0, 0, y, new int[]{context.getResources().getColor(R.color.color_F8525F), context.getResources().getColor(R.color.color_FF8167)}, null, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // ascent is negative and descent positive, so the rect reaches from above the glyphs to
        // below the baseline.
        bgRect = new RectF(x, y + paint.ascent(), size + x, y + paint.descent());
        //画背景
        canvas.drawRoundRect(bgRect, radius, radius, paint);
        // Cleared so the text below is painted in its own colour, not the gradient.
        paint.setShader(null);
        //画文字
        paint.setColor(color);
        // Shifted right by radius so the text sits inside the padding getSize added.
        canvas.drawText(text, start, end, x + radius, y, paint);

        paint.setColor(Color.WHITE);
        // The span's first textlength characters, at most up to its end, are drawn again in white
        // over the text above.
        canvas.drawText(text, start, Math.min(start + textlength, end), x + radius, y, paint);
    }
}
