/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 1001 here.
 */
package net.welnezo;

public abstract class Message1001 extends RecordBase {

    public Message1001() {
        super();
    }

}
