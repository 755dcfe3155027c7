/*
 * Draws three dots in a row whose radii pulse in turn. start() runs an endless 1.2-second animator
 * from 0 to 3; on each frame it stores the value in phase and redraws. onDraw scales each dot by
 * how close phase is to that dot's index. Detaching from the window cancels the animator.
 */
package com.brameza.mobilegroup.main_home.pageruniversal;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three dots that swell and shrink one after another while started (the ZJU pull header's
 * indicator). The dot radius is in pixels.
 */
public class DilatingDotsProgressBar extends View {
    public static final int DOTS = 3;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float dotRadius = 10;
    public float phase;
    public ValueAnimator animator;

    public DilatingDotsProgressBar(Context context) {
        this(context, null);
    }

    public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotRadius(float radius) {
        dotRadius = radius;
        requestLayout();
    }

    public void setDotColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void start() {
        // Built once and reused, so repeated starts do not add more update listeners.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, DOTS);
            animator.setDuration(1200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(animation -> {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three dots plus two gaps of one diameter each: with radius 10 this is 60 + 40 = 100 px
        // wide and 20 px tall, before padding.
        int width = (int) Math.ceil(dotRadius * 2 * DOTS + dotRadius * 2 * (DOTS - 1)) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dotRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = dotRadius * 4;
        // Dot centres are four radii apart and centred on the view's full width: a width of 100
        // gives centres at 10, 50 and 90.
        float left = (getWidth() - step * (DOTS - 1)) / 2f;
        for (int i = 0; i < DOTS; i++) {
            // Distance measured around a ring of three, so the pulse wraps: a phase of 2.8 is 0.2
            // from dot 0, which gives a scale of 0.9.
            float distance = Math.min(Math.abs(phase - i), DOTS - Math.abs(phase - i));
            // A dot has its full radius when the phase is on it and half its radius at a distance
            // of 1 or more.
            float scale = 1f - Math.min(distance, 1f) * 0.5f;
            canvas.drawCircle(left + step * i, getHeight() / 2f, dotRadius * scale, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
