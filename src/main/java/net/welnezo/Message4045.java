/*
 * Abstract RecordBase subclass with no members; MessageTypes maps id 4045 here.
 */
package net.welnezo;

public abstract class Message4045 extends RecordBase {

    public Message4045() {
        super();
    }

}
