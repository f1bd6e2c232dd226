/*
 * Abstract EntityBase subclass with no members, mapped from id 4044 and extended by Message4078.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message4044 extends EntityBase {

    public Message4044() {
    }

}
