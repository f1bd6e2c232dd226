/*
 * Abstract MessageBase subclass with no members; MessageTypes maps id 5002 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message5002 extends MessageBase {

    public Message5002() {
        super();
    }

}
