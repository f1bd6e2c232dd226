package net.welnezo;

/**
 * Root of every type MessageTypes registers.
 */
public abstract class MessageBase {
}
