/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 4035 here.
 */
package net.welnezo;

public abstract class Message4035 extends RecordBase {

    public Message4035() {
        super();
    }

}
