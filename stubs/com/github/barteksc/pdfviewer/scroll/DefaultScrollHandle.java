// Stand-in of the PDF view library (the served one renders through a native library that the JVM
// cannot load): the default scroll handle.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    /**
     * The context is ignored and no view is built, unlike the library's handle.
     */
    public DefaultScrollHandle(Context context) {
    }
}
