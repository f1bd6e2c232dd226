package core;

/**
 * Something with a style sheet and a layout format.
 */
public interface Styleable {
    StyleSheet getStyle();

    LayoutInfo getFormat();
}
