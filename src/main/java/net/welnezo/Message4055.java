/*
 * Abstract EntityBase subclass with no members; MessageTypes maps id 4055 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message4055 extends EntityBase {

    public Message4055() {
    }

}
