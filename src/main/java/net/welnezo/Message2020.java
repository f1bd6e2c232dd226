/*
 * Abstract EntityBase subclass with no members; MessageTypes maps id 2020 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message2020 extends EntityBase {

    public Message2020() {
    }

}
