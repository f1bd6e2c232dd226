package core;

/**
 * The layout format of an element.
 */
public class LayoutInfo {
}
