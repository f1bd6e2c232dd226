// Stand-in for the wxiwei office engine's IElement: a span of a document with its offsets, type and attributes.
package com.wxiwei.office.simpletext.model;

import app.span.ElementAttributes;

public interface IElement {
    long getStartOffset();

    void setStartOffset(long startOffset);

    long getEndOffset();

    void setEndOffset(long endOffset);

    short getType();

    ElementAttributes getAttribute();

    void setAttribute(ElementAttributes attribute);

    String getText(IDocument doc);

    void dispose();
}
