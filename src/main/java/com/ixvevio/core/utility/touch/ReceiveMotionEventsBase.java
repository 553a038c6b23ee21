/*
 * Supplies getName from the runtime class's simple name, so each subclass reports its own.
 */
package com.ixvevio.core.utility.touch;

public abstract class ReceiveMotionEventsBase implements IReceiveMotionEvents {
	
  protected final String TAG = getClass().getSimpleName();
  
	@Override
	public final String getName() {
		return TAG;
	}
}
