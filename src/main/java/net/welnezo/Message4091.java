/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 4091 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message4091 extends RecordBase {

    public Message4091() {
    }

}
