/*
 * Contract for a touch handler that turns motion events into drag, fling and scale callbacks.
 */
package com.fendafen.lib.widget.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);
}
