// Stand-in of the PDF view library (not served here): how a page fits the view.
package c.d.a.a.o;

public enum b_2 {
    BOTH
}
