/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 1034 here.
 */
package net.welnezo;

public abstract class Message1034 extends RecordBase {

    public Message1034() {
    }

}
