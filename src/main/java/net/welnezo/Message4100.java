/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 4100 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message4100 extends RecordBase {

    public Message4100() {
    }

}
