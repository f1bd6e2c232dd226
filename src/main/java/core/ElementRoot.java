package core;

/**
 * Root of the element classes.
 */
public abstract class ElementRoot implements Element {
}
