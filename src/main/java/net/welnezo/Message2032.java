/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 2032 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message2032 extends RecordBase {

    public Message2032() {
        super();
    }

}
