/*
 * Custom view that draws a full ring with a 45-degree arc on top whose starting angle follows the
 * progress value, used as a spinning indicator. start posts a delayed redraw. Each onDraw while
 * animating draws, schedules the next redraw and advances progress by one, wrapping at 100, so the
 * arc loops until stop clears the flag. Ring size, stroke widths and colours come from setters,
 * with stroke widths scaled by screen density.
 */
package com.fendafen.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 *
 * 圆环进度条
 */
public class JLRingProgress extends View {
    /**
     * Default circle color
     */
    private int circleColor;

    /**
     * Default progress color
     */
    private int progressColor;

    /**
     * Current progress
     */
    private int mProgress;

    /**
     * The delay between animation frames
     */
    private long mFrameDelay;

    /**
     * Start the animation or stop the animation
     */
    private boolean mInAnimation;

    private Paint mCirclePaint;
    private Paint mProgressPaint;
    /**
     * Ring size in pixels, default 50 by 50. When both are 0, the ring fills the view instead.
     * Changes take effect on the next draw.
     */
    private int mOvalWidth, mOvalHeight;

    private float mDensity;

    public JLRingProgress(Context context) {
        this(context, null);
    }

    public JLRingProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JLRingProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * Initialize the progress indicator
     */
    private void initialize() {
        circleColor = Color.parseColor("#ff292929");
        progressColor = Color.parseColor("#ffb83126");
        // Starting at 100 puts the arc at 360 degrees, the same position as 0.
        mProgress = 100;
        mOvalHeight = 50;
        mOvalWidth = 50;
        mDensity = getContext().getResources().getDisplayMetrics().density;
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(circleColor);
        // Default stroke is 2 dp, for example 6 px at density 3.
        mCirclePaint.setStrokeWidth(2 * mDensity);
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(progressColor);
        mProgressPaint.setStrokeWidth(2 * mDensity);
    }

    /**
     * Start the progress animation
     * The default duration is 100 ms
     */
    public void start() {
        start(100);
    }

    public void start(long duration) {
        mInAnimation = true;
        // Progress moves one step per frame through 100 steps, so duration is the time for one
        // full turn. start() gives 100 / 100 = 1 ms per frame, and with integer division any
        // duration under 100 gives 0 ms.
        mFrameDelay = duration / 100;
        postInvalidateDelayed(mFrameDelay);
    }

    /**
     * Stop the progress animation
     */
    public void stop() {
        mInAnimation = false;
        mFrameDelay = 0;
        // Clearing the flag ends the redraw chain in onDraw. The final invalidate draws the arc
        // where it stopped, since progress is kept.
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        if (mInAnimation) {
            // The next frame is scheduled from inside onDraw, so the loop continues only while the
            // flag stays set.
            postInvalidateDelayed(mFrameDelay);
            mProgress++;
            // Wraps 99 to 0, so progress stays in 0..99 while animating.
            mProgress %= 100;
        }
    }

    /**
     * Draw the progress in a circular animation
     *
     * @param canvas The canvas
     */
    private void drawProgress(Canvas canvas) {
        float halfStrokeWidth = mCirclePaint.getStrokeWidth() / 2;
        // Centres the ring's box in the view and insets it by half the circle stroke so that
        // stroke stays inside the box. Example: a 100 px view with a 50 px ring and a 6 px stroke
        // gives left = 25 + 3 = 28 and right = 75 - 3 = 72.
        RectF oval = new RectF((getWidth() - mOvalWidth) / 2 + halfStrokeWidth,
                (getHeight() - mOvalHeight) / 2 + halfStrokeWidth, (getWidth() + mOvalWidth) / 2 - halfStrokeWidth,
                (getHeight() + mOvalHeight) / 2 - halfStrokeWidth);
        if (mOvalWidth == 0 && mOvalHeight == 0)
            oval = new RectF(halfStrokeWidth, halfStrokeWidth, getWidth() - halfStrokeWidth, getHeight()
                    - halfStrokeWidth);
        canvas.drawArc(oval, 0, 360, false, mCirclePaint);
        // drawArc measures clockwise from the 3 o'clock position, so progress 25 starts the arc at
        // 90 degrees, which is 6 o'clock.
        float startAngle = 360 * ((float) mProgress / 100);
		/*
		 * The sweep angle is 1/8 of the whole angle
		 */
        float sweep = 45;
        canvas.drawArc(oval, startAngle, sweep, false, mProgressPaint);
    }

    /**
     * Return whether the progress is running the animation
     *
     * @return boolean If the progress is in animation
     */
    public boolean isInAnimation() {
        return mInAnimation;
    }

    /**
     * Set the progress to new value
     *
     * @param progress The new progress, between 0 and 100
     */
    public void setProgress(int progress) {
        // Accepts 100 as well, which draws the same as 0.
        if (progress < 0 || progress > 100) {
            throw new IllegalArgumentException("Progress Should Be Between 0 And 100.");
        }
        this.mProgress = progress;
        invalidate();
    }

    public void setCirclePaintColor(int color) {
        mCirclePaint.setColor(color);
    }

    public void setProgressPaintColor(int color) {
        mProgressPaint.setColor(color);
    }

    public void setOvalSize(int width, int height) {
        mOvalWidth = width;
        mOvalHeight = height;
    }

    public void setStrokeWidth(float circleStrokeWidth, float progressStrokeWidth) {
        // Arguments are in dp and converted to pixels. The ring inset uses only the circle stroke.
        mCirclePaint.setStrokeWidth(mDensity * circleStrokeWidth);
        mProgressPaint.setStrokeWidth(mDensity * progressStrokeWidth);
    }

    public void setProgressColor(String progressColor) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string.
        this.progressColor = Color.parseColor(progressColor);
        mProgressPaint.setColor(this.progressColor);
    }

    public void setCircleColor(String circleColor) {
        this.circleColor = Color.parseColor(circleColor);
        mCirclePaint.setColor(this.circleColor);
    }
}
