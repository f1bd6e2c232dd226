/*
 * Abstract element exposing children by position, with getCount giving their number.
 */
package app.model;

import core.Element;

public abstract class ElementList extends ElementBase
{
    public abstract Element getItem(int index);

    public abstract int getCount();
}
