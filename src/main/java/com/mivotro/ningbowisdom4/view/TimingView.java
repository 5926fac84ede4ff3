/*
 * Draws a filled pie wedge that grows clockwise from twelve o'clock, used as a timer dial. Each
 * turn call widens the wedge by 3 degrees and redraws, and reset empties it.
 */
package com.mivotro.ningbowisdom4.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.NingBoApp;

public class TimingView extends View {

	private Float angle = 0F;
	private Paint paint = new Paint();
	private int width;
	private int height;
	public TimingView(Context context, AttributeSet attr) {
		super(context, attr);
		paint.setColor(context.getResources().getColor(R.color.search_timing));
		// The size comes from the app's density ratio rather than from layout measurement; with a
		// ratio of 1.5, 100 × 1.5 − 5 gives 145 pixels.
		this.width = (int)(100 * NingBoApp.screenDensityDpiRadio) - 5;
		this.height = (int)(100 * NingBoApp.screenDensityDpiRadio) - 5;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		RectF rect = new RectF(0, 0, this.width, this.height);
	    // A start angle of −90 puts the wedge at the top, and useCenter true fills it to the
	    // centre.
	    canvas.drawArc(rect, -90, angle, true, paint);
	}

	public Float turn() {
		// 120 calls sweep the full 360 degrees; the angle is not capped, so it keeps growing past
		// a full circle.
		angle += 3;
		invalidate();
		return angle;
	}
	
	public void reset() {
		angle = 0F;
		invalidate();
	}
}
