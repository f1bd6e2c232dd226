/*
 * Abstract ValueBase subclass with no members; MessageTypes maps id 61749 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message61749 extends ValueBase {

    public Message61749() {
    }

}
