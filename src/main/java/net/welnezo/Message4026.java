/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 4026 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message4026 extends RecordBase {

    public Message4026() {
    }

}
