// Stand-in of the PDF view library (not served here): the default scroll handle.
package c.d.a.a.m;

import android.content.Context;

public class a_2 {
    public a_2(Context context) {
    }
}
