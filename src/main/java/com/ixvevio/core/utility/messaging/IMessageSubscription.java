/*
 * Pairs a subscription's token with delivering a message to its subscriber.
 */
package com.ixvevio.core.utility.messaging;

public interface IMessageSubscription {
    MessageSubscriptionToken getSubscriptionToken();
    void deliver(IMessage message);
}
