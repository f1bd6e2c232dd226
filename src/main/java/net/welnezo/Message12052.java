/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 12052 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message12052 extends RecordBase {

    public Message12052() {
    }

}
