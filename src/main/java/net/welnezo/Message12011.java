/*
 * Abstract ValueBase subclass with no members; MessageTypes maps id 12011 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message12011 extends ValueBase {

    public Message12011() {
        super();
    }

}
