/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 3999 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message3999 extends RecordBase {

    public Message3999() {
    }

}
