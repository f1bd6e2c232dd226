/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 4010 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message4010 extends RecordBase {

    public Message4010() {
    }

}
