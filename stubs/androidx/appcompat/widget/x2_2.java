// Stands for a library internal (a generated factory holding its providers); reached only from app.push.ClientAdapter.createSnapshot.
package androidx.appcompat.widget;

public class x2_2 {
    public Object b, c, d, e, f, i_3, n;
}
