// Stand-in of the PDF view library (not served here): how a page fits the view.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    BOTH
}
