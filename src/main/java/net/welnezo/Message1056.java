/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 1056 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message1056 extends RecordBase {

    public Message1056() {
    }

}
