/*
 * Abstract MessageBase subclass with no members; MessageTypes maps id 61738 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message61738 extends MessageBase {

    public Message61738() {
    }

}
