// Stand-in for barteksc DefaultLinkHandler: the platform renderer reports no links, so there is nothing to handle.
package com.github.barteksc.pdfviewer.link;

import com.github.barteksc.pdfviewer.PDFView;

public class DefaultLinkHandler {
    public DefaultLinkHandler(PDFView pdfView) {
    }
}
