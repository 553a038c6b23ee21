/*
 * Holds a message's sender, checked against null by Guard, through a weak reference, so the
 * message does not keep the sender reachable.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.utility.Guard;

import java.lang.ref.WeakReference;

public abstract class MessageBase implements IMessage {
    private final WeakReference<Object> senderRef;

    protected MessageBase(Object sender) {
        Guard.notNull(sender, "sender is null");

        this.senderRef = new WeakReference<>(sender);
    }

    @Override
    public final Object getSender() {
        // Returns null once the sender has been garbage collected.
        return senderRef.get();
    }
}
