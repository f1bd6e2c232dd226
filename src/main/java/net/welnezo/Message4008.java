/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 4008 here.
 */
package net.welnezo;

public abstract class Message4008 extends RecordBase {

    public Message4008() {
        super();
    }

}
