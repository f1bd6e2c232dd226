package net.welnezo;

/**
 * The type MessageTypes gives an id declared without a class of its own.
 */
public final class FallbackType extends MessageBase {
}
