/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 4006 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message4006 extends RecordBase {

    public Message4006() {
    }

}
