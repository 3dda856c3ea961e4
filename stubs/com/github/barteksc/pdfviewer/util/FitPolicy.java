// Stand-in of the PDF view library (the served one renders through a native library that the JVM
// cannot load): how a page fits the view.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    /**
     * Only BOTH here; the library also offers WIDTH and HEIGHT.
     */
    BOTH
}
