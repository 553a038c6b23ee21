/*
 * Routes published messages to callbacks registered per exact message class. addSubscription
 * creates a token and wraps the callback in a strong or weak subscription stored in a list keyed
 * by class, publish delivers to a snapshot of the list for the message's runtime class, and
 * unsubscribe removes entries holding the same token instance. All map and list access happens
 * under one private lock. Because lookup uses getClass() exactly, a subscriber to a base message
 * type receives nothing when a subclass is published.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.common.Action1;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.ListUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides a Publisher/Subscriber pattern of communication.
 * <p>Use an EventAggregator to publish messages and for other classes to subscribe to those messages.
 */
public class EventAggregator implements IEventAggregator
{
    /**
     * Guards subscriptionsByType across subscribe, unsubscribe and publish.
     */
    private final Object lock = new Object();

    /**
     * A list is created on the first subscription for a class and is kept even after it becomes
     * empty.
     */
    private final Map<Class<?>, List<IMessageSubscription>> subscriptionsByType = new HashMap<Class<?>, List<IMessageSubscription>>();
    
    /**
     * Each call creates a new token, even for a callback that is already subscribed, so the same
     * callback can be registered twice and then runs twice per publish.
     */
    private <TMessage extends IMessage> MessageSubscriptionToken addSubscription(final Action1<TMessage> deliveryAction, final Class<TMessage> messageType, final boolean useStrongReferences) 
    {
        Guard.notNull(deliveryAction, "deliveryAction");
        Guard.notNull(messageType, "messageType");
                
        synchronized (lock)
        {
            List<IMessageSubscription> subscriptionList = subscriptionsByType.get(messageType);
            
            if (subscriptionList == null)
            {
                subscriptionList = new ArrayList<IMessageSubscription>();
                
                subscriptionsByType.put(messageType, subscriptionList); 
            }
            
            final MessageSubscriptionToken subscriptionToken = new MessageSubscriptionToken(this, messageType);

            final IMessageSubscription subscription = useStrongReferences 
                    ? new StrongSubscription<TMessage>(subscriptionToken, deliveryAction, messageType)
                    : new WeakSubscription<TMessage>(subscriptionToken, deliveryAction, messageType);
            
            subscriptionList.add(subscription);
            
            return subscriptionToken;
        }
    }
    
    /**
     * Defaults to strong references, so the aggregator keeps the callback alive until it is
     * unsubscribed.
     */
    @Override
    public <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction)
    {
        return addSubscription(deliveryAction, messageType, true);
    }
    
    /**
     * With useStrongReferences false only a weak reference is kept, so the caller must hold the
     * callback elsewhere; otherwise it may be collected and silently stop receiving messages.
     */
    @Override
    public <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction, final boolean useStrongReferences)
    {
        return addSubscription(deliveryAction, messageType, useStrongReferences);
    }

    /**
     * Removes every subscription in the token's message-type list that holds this very token
     * instance. An unknown or already-removed token changes nothing.
     */
    @Override
    public void unsubscribe(MessageSubscriptionToken subscriptionToken)
    {
        Guard.notNull(subscriptionToken, "subscriptionToken");

        synchronized (lock)
        {
            final Class<?> messageType = subscriptionToken.getMessageType();
            final List<IMessageSubscription> subscriptionList;
            
            if ((subscriptionList = subscriptionsByType.get(messageType)) != null)
            {
                for (IMessageSubscription subscription : ListUtil.where(subscriptionList, new SubscriptionTokenPredicate(this, subscriptionToken)))
                {
                    subscriptionList.remove(subscription);
                }
            }
        }
    }

    /**
     * Publish a message to all subscribers of this message type.
     * <p>Subscribers can be added by calling {@link #subscribe(Class, Action1)}
     * @param <TMessage> the type of message to publish
     * @param message an instance of the message
     */    
    @Override
    public <TMessage extends IMessage> void publish(final TMessage message)
    {
        Guard.notNull(message, "message");

        // Delivery runs while holding the lock, so a subscriber that subscribes or unsubscribes
        // from another thread blocks until publishing ends. A copy of the list is iterated, so a
        // same-thread change during delivery takes effect from the next publish.
        synchronized (lock)
        {
            final Class<?> messageType = message.getClass();
            final List<IMessageSubscription> subscriptions;
            
            if ((subscriptions = subscriptionsByType.get(messageType)) != null)
            {
                for (IMessageSubscription subscription : new ArrayList<IMessageSubscription>(subscriptions))
                {
                    subscription.deliver(message);
                }
            }
        }
    }    
    
    /**
     * Holds the callback by an ordinary reference, so the callback and anything it captures stay
     * reachable while the subscription is listed.
     */
    private final class StrongSubscription<TMessage extends IMessage> implements IMessageSubscription 
    {
        private final MessageSubscriptionToken subscriptionToken;
        
        private final Action1<TMessage> deliveryAction;
        
        private final Class<TMessage> messageType;
        
        public StrongSubscription(final MessageSubscriptionToken subscriptionToken, final Action1<TMessage> deliveryAction, final Class<TMessage> messageType) 
        {
            Guard.notNull(subscriptionToken, "subscriptionToken");
            Guard.notNull(deliveryAction, "deliveryAction");
            Guard.notNull(messageType, "messageType");

            this.subscriptionToken = subscriptionToken;
            this.deliveryAction = deliveryAction;
            this.messageType = messageType;
        }
        
        @Override
        public MessageSubscriptionToken getSubscriptionToken() 
        {
            return subscriptionToken;
        }
        
        @Override
        public void deliver(final IMessage message) 
        {
            // On the publish path this check always passes, because the list is keyed by the
            // message's exact class.
            if (messageType.isAssignableFrom(message.getClass())) 
            {
                deliveryAction.execute((TMessage)message);
            }
            else
            {
                throw new IllegalArgumentException("Message is not the correct type");
            }
        }
    }    
    
    /**
     * Holds the callback weakly, so a subscription does not by itself keep the callback alive.
     */
    private final class WeakSubscription<TMessage extends IMessage> implements IMessageSubscription 
    {
        private final MessageSubscriptionToken subscriptionToken;
        
        private final WeakReference<Action1<TMessage>> deliveryActionRef;
        
        private final Class<TMessage> messageType;
        
        public WeakSubscription(MessageSubscriptionToken subscriptionToken, Action1<TMessage> deliveryAction, Class<TMessage> messageType) {
            super();
            
            Guard.notNull(subscriptionToken, "subscriptionToken");
            Guard.notNull(deliveryAction, "deliveryAction");
            Guard.notNull(messageType, "messageType");

            this.subscriptionToken = subscriptionToken;
            this.deliveryActionRef = new WeakReference<Action1<TMessage>>(deliveryAction);
            this.messageType = messageType;
        }
        
        @Override
        public MessageSubscriptionToken getSubscriptionToken() 
        {
            return subscriptionToken;
        }
        
        @Override
        public void deliver(final IMessage message) 
        {
            if (messageType.isAssignableFrom(message.getClass())) 
            {
                final Action1<TMessage> deliveryAction;
                
                // Once the callback has been collected, delivery does nothing, but the
                // subscription stays in the list until its token is unsubscribed.
                if ((deliveryAction = deliveryActionRef.get()) != null)
                {
                    deliveryAction.execute((TMessage)message);
                }
            }
            else
            {
                throw new IllegalArgumentException("Message is not the correct type");
            }
        }
    }    
}
