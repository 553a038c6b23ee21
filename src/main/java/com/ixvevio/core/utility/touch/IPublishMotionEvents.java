/*
 * Implemented by event sources that accept and drop motion event dispatchers.
 */
package com.ixvevio.core.utility.touch;

public interface IPublishMotionEvents {
	void addMotionEventDispatcher(IMotionEventDispatcher dispatcher);
	void removeMotionEventDispatcher(IMotionEventDispatcher dispatcher);
}
