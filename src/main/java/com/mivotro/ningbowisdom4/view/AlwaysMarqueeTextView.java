/*
 * Always reports being focused, so TextView runs its marquee without the view really having focus;
 * single-line and ellipsize settings must still come from the layout.
 */
package com.mivotro.ningbowisdom4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 始终滚动显示的TextView(跑马灯不需要获得焦点)
 */
public class AlwaysMarqueeTextView extends TextView {

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
