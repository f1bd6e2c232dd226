/*
 * Abstract MessageBase subclass with no members; MessageTypes maps id 1010 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message1010 extends MessageBase {

    public Message1010() {
    }

}
