/*
 * Abstract MessageBase subclass with no members; MessageTypes maps id 61756 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message61756 extends MessageBase {

    public Message61756() {
        super();
    }

}
