/*
 * Abstract Message4103 subclass with no members; MessageTypes maps id 4102 here.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class Message4102 extends Message4103 {

    public Message4102() {
        super();
    }

}
