/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 12001 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message12001 extends RecordBase {

    public Message12001() {
        super();
    }

}
