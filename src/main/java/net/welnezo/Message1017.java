/*
 * Abstract ValueBase subclass with no members; MessageTypes maps id 1017 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message1017 extends ValueBase {

    public Message1017() {
        super();
    }

}
