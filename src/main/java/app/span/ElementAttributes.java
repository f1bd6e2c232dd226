package app.span;

/**
 * The attributes of a span or run.
 */
public interface ElementAttributes {
    int getFontIndex();

    void dispose();
}
