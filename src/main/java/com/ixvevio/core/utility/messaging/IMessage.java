/*
 * Defines the base contract for messages, exposing the object that sent them.
 */
package com.ixvevio.core.utility.messaging;

public interface IMessage {
    Object getSender();
}
