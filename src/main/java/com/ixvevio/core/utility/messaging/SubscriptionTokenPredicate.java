/*
 * Selects subscriptions whose token is the same instance as the given one, comparing by reference
 * rather than equals.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.common.Predicate;

class SubscriptionTokenPredicate implements Predicate<IMessageSubscription>
{
    final MessageSubscriptionToken token;
    
    SubscriptionTokenPredicate(EventAggregator aggregator, final MessageSubscriptionToken token)
    {
        this.token = token;
    }
    
    @Override 
    public boolean select(final IMessageSubscription object)
    {
        return token == object.getSubscriptionToken();
    }
}
