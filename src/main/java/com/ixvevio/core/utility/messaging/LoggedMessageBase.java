package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.utility.IxveVioDebugLogger;

/**
 * A message which logs its publishing to the IxveVioDebugLogger.
 */
public abstract class LoggedMessageBase extends MessageBase
    {
    /** The Constant TAG. */
    protected static final String TAG = "LoggedMessage";

    /**
     * Constructor.
     * @param sender the object that has authored and published the message.
     */
    protected LoggedMessageBase(Object sender)
        {
        super(sender);
        
        // Runs during construction, so subclass fields are not yet set. A null sender throws here.
        IxveVioDebugLogger.instance().writeLine(TAG, "Publishing %s, Sender = %s", getClass().getName(), sender.getClass().getName());
        }
    }
