/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 1011 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message1011 extends RecordBase {

    public Message1011() {
        super();
    }

}
