/*
 * Draws its text on top of the normal image-button drawing, using one paint set up in the
 * constructor.
 */
package com.caltara.sar.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import com.caltara.sar.R;

/**
 * An image button that writes a short word, its android:text, over its picture: centred in the
 * area inside the padding, so that a padding can move the word off a shape drawn over the button.
 * Black is readable on the white placeholder shapes and on the green and pink button colours.
 * The word is drawn with the button, so it hides and zooms with it.
 */
public class LabelledImageButton extends AppCompatImageButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CharSequence text;

    public LabelledImageButton(Context context) {
        this(context, null);
    }

    public LabelledImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads only android:text, and index 0 is that one attribute. The array must be recycled
        // after reading.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        text = typedArray.getText(0);
        typedArray.recycle();

        paint.setColor(ContextCompat.getColor(context, R.color.black));
        paint.setTextSize(getResources().getDimension(R.dimen.small_font));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without text the button draws as a plain image button.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // x is the centre of the padded area: width 100 with padding 10 left and 30 right gives
        // 40. For y, ascent is negative, so subtracting half of ascent plus descent moves the
        // baseline down and centres the glyphs rather than their baseline.
        float x = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float y = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f - (paint.ascent() + paint.descent()) / 2f;
        canvas.drawText(text, 0, text.length(), x, y, paint);
    }
}
