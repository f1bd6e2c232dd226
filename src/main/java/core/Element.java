package core;

/**
 * A node of the document model.
 */
public interface Element {
}
