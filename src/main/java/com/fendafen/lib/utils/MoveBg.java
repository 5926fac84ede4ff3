package com.fendafen.lib.utils;

import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * 公共方法,实现bg的移动功能
 * */
public class MoveBg {
	 
	/**
     * 滚动背景动画
     * 
     * @param v
     *            滚动的控件
     * @param startX
     *            初始位置
     * @param endX
     *            最终位置
     * @param startY
     *            初始位置
     * @param endY
     *            最终位置
     * @param duration
     *            移动的时间,超出100~3000毫秒时使用1000毫秒
     * */
	public static final void moveBgImage(View v,int startX,int endX,int startY,
			int endY,int duration){
		int moveTime=duration;
		// Any duration outside 100 to 3000 ms, including zero or negative, falls back to 1000 ms;
		// 100 and 3000 themselves are kept.
		if(moveTime>3000||moveTime<100){
			moveTime=1000;
		}
		// The set is built with true so its children share the set's interpolator.
		AnimationSet aniSet = new AnimationSet(true); 
		//开始位置与结束位置
		TranslateAnimation translate = new TranslateAnimation(startX, endX, startY, endY); 
		aniSet.addAnimation(translate); 
		//设置时间
		aniSet.setDuration(moveTime); 
		//设置动画完成以后停留的位置
		aniSet.setFillAfter(true); 
		// Only the drawing moves; the view's layout position and touch area stay where they were.
		v.startAnimation(aniSet);
	}
	
	
}
