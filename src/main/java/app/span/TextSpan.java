/*
 * Abstract base for elements that store start and end offsets and an attribute set. Each new span
 * gets its own AttributeMap. dispose releases it once and nulls the field, so later getAttribute
 * calls return null. Here getText returns null and getType returns -1, leaving real values to
 * subclasses.
 */
package app.span;

import com.wxiwei.office.simpletext.model.IDocument;
import com.wxiwei.office.simpletext.model.IElement;

/**
 * 文档元素的基类
 */
public abstract class TextSpan implements IElement
{
    protected long startOffset;
    protected long endOffset;
    protected ElementAttributes attribute;

    public TextSpan()
    {
        attribute = new AttributeMap();
    }

    @Override
    public void dispose()
    {
        // The null check turns a second dispose into a no-op.
        if (attribute != null)
        {
            attribute.dispose();
            attribute = null;
        }
    }

    @Override
    public ElementAttributes getAttribute()
    {
        return attribute;
    }

    @Override
    public String getText(IDocument doc)
    {
        return null;
    }

    @Override
    public long getEndOffset()
    {
        return endOffset;
    }

    @Override
    public long getStartOffset()
    {
        return startOffset;
    }

    @Override
    public short getType()
    {
        return -1;
    }

    @Override
    public void setAttribute(ElementAttributes attribute)
    {
        this.attribute = attribute;
    }

    @Override
    public void setEndOffset(long endOffset)
    {
        this.endOffset = endOffset;
    }

    @Override
    public void setStartOffset(long startOffset)
    {
        this.startOffset = startOffset;
    }

    @Override
    public String toString()
    {
        // getText gets a null document, so a subclass's getText must accept null here. With the
        // base version, offsets 0 and 5 print "[0, 5]：null" using a fullwidth colon.
        return "[" + startOffset + ", " + endOffset + "]\uff1a" + getText(null);
    }

}
