/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 1007 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message1007 extends RecordBase {

    public Message1007() {
    }

}
