/*
 * Abstract EntityBase subclass with no members; MessageTypes maps id 12000 here.
 */
package net.welnezo;

public abstract class Message12000 extends EntityBase {

    public Message12000() {
        super();
    }

}
