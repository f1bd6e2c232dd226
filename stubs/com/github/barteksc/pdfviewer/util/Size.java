// Stand-in for barteksc util.Size: a page size in points.
package com.github.barteksc.pdfviewer.util;

public class Size {
    private final int width, height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
