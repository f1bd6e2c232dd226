/*
 * Abstract MessageBase subclass with no members; MessageTypes maps id 1000 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message1000 extends MessageBase {

    public Message1000() {
    }

}
