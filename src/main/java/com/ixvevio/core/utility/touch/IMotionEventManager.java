/*
 * Links motion event publishers to receivers, and removes links by either publisher or receiver.
 */
package com.ixvevio.core.utility.touch;

public interface IMotionEventManager {
	void subscribe(IPublishMotionEvents publisher, IReceiveMotionEvents receiver);
	void unsubscribe(IPublishMotionEvents publisher);
	void unsubscribe(IReceiveMotionEvents receiver);
}
