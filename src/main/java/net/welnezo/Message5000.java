/*
 * Abstract MessageBase subclass with no members; MessageTypes maps id 5000 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message5000 extends MessageBase {

    public Message5000() {
        super();
    }

}
