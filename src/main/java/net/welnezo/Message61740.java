/*
 * Abstract MessageBase subclass with no members; MessageTypes maps id 61740 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message61740 extends MessageBase {

    public Message61740() {
    }

}
