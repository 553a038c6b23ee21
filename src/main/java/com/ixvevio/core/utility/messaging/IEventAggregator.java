/*
 * Declares a publish/subscribe contract: each subscription ties a message type to a delivery
 * action and returns a token, which is later passed to unsubscribe.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.common.Action1;

public interface IEventAggregator {
    <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction);
    <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction, boolean useStrongReferences);
    <TMessage extends IMessage> void publish(TMessage message);
    void unsubscribe(MessageSubscriptionToken subscriptionToken);
}
