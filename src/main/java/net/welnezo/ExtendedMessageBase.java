/*
 * Abstract MessageBase subclass with no members of its own; Message1006 extends it.
 */
package net.welnezo;

@SuppressWarnings("Convert2Diamond")
public abstract class ExtendedMessageBase extends MessageBase {


    public ExtendedMessageBase() {
    }
}
