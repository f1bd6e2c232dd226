/*
 * Memberless abstract branch of MessageBase, alongside EntityBase and RecordBase.
 */
package net.welnezo;

public abstract class ValueBase extends MessageBase {
}
