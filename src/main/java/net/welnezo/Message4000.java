/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 4000 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message4000 extends RecordBase {

    public Message4000() {
        super();
    }
}
