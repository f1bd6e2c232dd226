/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 4001 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message4001 extends RecordBase {

    public Message4001() {
        super();
    }

}
