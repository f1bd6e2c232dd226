/*
 * Abstract ExtendedMessageBase subclass with no members; MessageTypes maps id 1006 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message1006 extends ExtendedMessageBase {

    public Message1006() {
    }
}
