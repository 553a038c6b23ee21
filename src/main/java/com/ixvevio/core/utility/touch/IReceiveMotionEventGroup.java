package com.ixvevio.core.utility.touch;

import android.graphics.PointF;

import com.ixvevio.core.framework.IHitTestable;

/**
 * A receiver whose events are also raised on the other receivers sharing its group id.
 */
public interface IReceiveMotionEventGroup extends IReceiveMotionEvents {
	/**
   * Gets the identifier for this member of an event receiver group.
   */
	String getMotionEventGroup();
	
	/**
	 * Converts point in place into the coordinates of element; the return value is ignored by
	 * MotionEventManager.
	 */
	boolean getPointRelativeTo(PointF point, IHitTestable element);
	
	/**
   *  The source of this receiver's motion events.
   */
	IHitTestable getEventsSource();
	
}
