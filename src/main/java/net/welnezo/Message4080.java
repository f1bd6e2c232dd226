/*
 * Abstract EntityBase subclass with no members; MessageTypes maps id 4080 here.
 */
package net.welnezo;

public abstract class Message4080 extends EntityBase {

    public Message4080() {
        super();
    }

}
