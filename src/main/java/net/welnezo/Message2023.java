/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 2023 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message2023 extends RecordBase {

    public Message2023() {
    }

}
