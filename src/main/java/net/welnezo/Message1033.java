/*
 * Abstract EntityBase subclass with no members; MessageTypes maps id 1033 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message1033 extends EntityBase {

    public Message1033() {
    }

}
