/*
 * Abstract MessageBase subclass with no members; MessageTypes maps id 5003 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message5003 extends MessageBase {

    public Message5003() {
        super();
    }

}
