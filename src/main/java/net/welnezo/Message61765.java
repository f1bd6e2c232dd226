/*
 * Abstract MessageBase subclass with no members; MessageTypes maps id 61765 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message61765 extends MessageBase {

    public Message61765() {
        super();
    }

}
