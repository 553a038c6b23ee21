package com.ixvevio.core.utility.touch;

import android.view.MotionEvent;

import com.ixvevio.core.framework.ICleanable;

/**
 * Reused per dispatcher; clear runs after every dispatch.
 */
public class ModifierTouchEventArgs implements ICleanable {
	public MotionEvent e;
	public boolean isHandled;
	public boolean isMaster;
	public IReceiveMotionEvents source;
	
	// For a grouped receiver, whether the event lies within its events source; otherwise always true.
	public boolean isInSourceBounds;
	
	/**
	 * isInSourceBounds is not reset here; dispatch sets it again before each use.
	 */
	@Override
	public void clear() {
		source = null;
		e = null;
		isHandled = false;
		isMaster = false;
	}
}
