/*
 * Identifies one subscription and lets its holder end it. It keeps the aggregator weakly and
 * records the message type, and dispose unsubscribes itself if the aggregator is still reachable.
 * The aggregator matches tokens by identity, so this exact instance must be kept.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.utility.Guard;

import java.lang.ref.WeakReference;

public final class MessageSubscriptionToken extends DisposableBase
{
    private WeakReference<IEventAggregator> aggregatorRef;

    private Class<?> messageType;

    public MessageSubscriptionToken(final IEventAggregator eventAggregator, final Class<?> messageType) 
    {
        Guard.notNull(eventAggregator, "eventAggregator");
        
        // A type that is not an IMessage subtype throws IllegalArgumentException, and a null type
        // makes isAssignableFrom throw NullPointerException.
        if (IMessage.class.isAssignableFrom(messageType)) 
        {
            aggregatorRef = new WeakReference<IEventAggregator>(eventAggregator);
    
            this.messageType = messageType;
        }
        else
        {
            throw new IllegalArgumentException("messageType");
        }
    }
    
    public Class<?> getMessageType()
    {
        return messageType;
    }

    @Override
    public void dispose() 
    {
        final IEventAggregator aggregator;
        
        if ((aggregator = aggregatorRef.get()) != null) 
        {
            aggregator.unsubscribe(this);
        }
    }
}
