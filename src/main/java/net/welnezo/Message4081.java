/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 4081 here.
 */
package net.welnezo;

public abstract class Message4081 extends RecordBase {

    public Message4081() {
        super();
    }

}
