// Stands for a library internal: zxing's GenericGF with its private log table and zero polynomial
// (private in the served zxing core 3.3.0). Reached only from the GenericGFPoly cases of the merged
// app.multi.DispatchHolder, which only the barcode library's own objects reach.
package barcode.galois;

import app.multi.DispatchHolder;

public abstract class BaseFunction {
    public DispatchHolder zero;
    public int[] logTable;

    public abstract int multiply(int a, int b);
}
