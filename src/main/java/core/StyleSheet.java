package core;

/**
 * The style an element is drawn with.
 */
public class StyleSheet {
}
