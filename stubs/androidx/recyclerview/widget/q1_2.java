// Stand-in for a library internal (renamed), reached only by app.multi.DispatchHolder's library
// cases (recyclerview's ViewBoundsCheck flags). Compile-only.
package androidx.recyclerview.widget;

public class q1_2 {
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;

    public boolean a() {
        throw new UnsupportedOperationException("library internal");
    }
}
