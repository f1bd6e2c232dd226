/*
 * Abstract layer over ElementRoot with no members of its own.
 */
package app.model;

import core.ElementRoot;

public abstract class ElementBase extends ElementRoot
{
}
