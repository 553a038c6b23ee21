/*
 * Consumes touch and generic motion events, exposing enabled state, a name and a handled-events
 * flag.
 */
package com.ixvevio.core.utility.touch;

public interface IReceiveMotionEvents {
	boolean getIsEnabled();
	
	void onTouch(ModifierTouchEventArgs args);
	void onGenericMotion(ModifierTouchEventArgs args);
	boolean getReceiveHandledEvents();
	
	String getName();
}
