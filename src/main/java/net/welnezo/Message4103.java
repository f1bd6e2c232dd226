/*
 * Abstract EntityBase subclass with no members, mapped from id 4103 and extended by Message4102.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message4103 extends EntityBase {

    public Message4103() {
    }

}
