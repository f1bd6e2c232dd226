// Stand-in for the wxiwei office engine's IDocument: the document a text element's offsets point into.
package com.wxiwei.office.simpletext.model;

public interface IDocument {
}
