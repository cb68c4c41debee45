// Stand-in for the unpublished-here library com.iarcuschin.simpleratingbar: a row of stars holding
// the rating the user sets by touch, read by RateLoungeActivity. Written from the app's calls only.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

    private static final int NUMBER_OF_STARS = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float density;
    private float rating;
    private float stepSize = 0.1f;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Reads no custom XML attributes: the attrs go only to View, so the srb_ layout settings such
     * as star count, star size, colors and step size have no effect here, and the bar always has
     * five stars in these fixed colors, unlike the library, which takes them from the layout.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
        borderPaint.setColor(Color.rgb(0xFF, 0xA0, 0x00));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        setStarBorderWidth(1);
    }

    public float getRating() {
        return rating;
    }

    /** Rounds up to the step size and keeps the rating between 0 and the number of stars. */
    public void setRating(float rating) {
        float steps = (float) Math.ceil(rating / stepSize - 0.0001f);
        this.rating = Math.max(0f, Math.min(NUMBER_OF_STARS, steps * stepSize));
        invalidate();
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
        setRating(rating);
    }

    /** Border width in dp. */
    public void setStarBorderWidth(float width) {
        borderPaint.setStrokeWidth(width * density);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = Math.round(32 * density);
        int width = resolveSize(starSize * NUMBER_OF_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float starSize() {
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUMBER_OF_STARS;
        return Math.max(1f, Math.min(byWidth, getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                setRating((event.getX() - getPaddingLeft()) / starSize());
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        float inset = borderPaint.getStrokeWidth();
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float left = getPaddingLeft() + i * size;
            buildStar(left + inset, getPaddingTop() + inset, size - 2 * inset);
            // The filled part of a star is the rating's share of it, clipped from the left.
            float filled = Math.max(0f, Math.min(1f, rating - i));
            if (filled > 0f) {
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * filled, getPaddingTop() + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, borderPaint);
        }
    }

    /** Five-pointed star in the square at (left, top) with the given side. */
    private void buildStar(float left, float top, float side) {
        starPath.reset();
        float cx = left + side / 2f;
        float cy = top + side / 2f;
        float outer = side / 2f;
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
