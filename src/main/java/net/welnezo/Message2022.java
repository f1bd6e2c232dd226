/*
 * Abstract EntityBase subclass with no members; MessageTypes maps id 2022 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message2022 extends EntityBase {

    public Message2022() {
    }

}
