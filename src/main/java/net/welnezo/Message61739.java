/*
 * Abstract MessageBase subclass with no members; MessageTypes maps id 61739 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message61739 extends MessageBase {

    public Message61739() {
    }

}
