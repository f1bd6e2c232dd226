/*
 * Final, concrete element type that adds nothing to ElementBase.
 */
package app.model;

public final class NullElement extends ElementBase {

    public NullElement() {
        super();
    }
}
