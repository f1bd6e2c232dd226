/*
 * Abstract Message4044 subclass with no members; MessageTypes maps id 4078 here.
 */
package net.welnezo;

public abstract class Message4078 extends Message4044 {

    public Message4078() {
        super();
    }
}
