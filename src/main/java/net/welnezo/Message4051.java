/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 4051 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message4051 extends RecordBase {

    public Message4051() {
    }

}
