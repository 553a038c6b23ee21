/*
 * Receives forwarded touch and generic motion events, each returning a boolean result.
 */
package com.ixvevio.core.utility.touch;

import android.view.MotionEvent;

public interface IMotionEventDispatcher {
	boolean onTouchEvent(MotionEvent event);
  boolean onGenericMotionEvent(MotionEvent event);
}
