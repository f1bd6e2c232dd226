/*
 * Abstract MessageBase subclass with no members of its own.
 */
package net.welnezo;

public abstract class EntityBase extends MessageBase {
}
