/*
 * Parent of the numbered record classes in this package.
 */
package net.welnezo;

public abstract class RecordBase extends MessageBase {
}
