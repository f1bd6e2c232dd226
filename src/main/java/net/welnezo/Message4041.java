/*
 * Abstract MessageBase subclass with no members; MessageTypes maps id 4041 here.
 */
package net.welnezo;

public abstract class Message4041 extends MessageBase {

    public Message4041() {
        super();
    }

}
