/*
 * Abstract element implementing Styleable whose subclasses must supply a StyleSheet and a
 * LayoutInfo format.
 */
package app.model;

import core.LayoutInfo;
import core.StyleSheet;
import core.Styleable;

public abstract class StyledElement extends ElementBase implements Styleable {
    public abstract StyleSheet getStyle();

    public abstract LayoutInfo getFormat();
}
