// Stands for a library internal: zxing's GenericGF with its private tables (the served zxing core 3.3.0
// keeps expTable, logTable, zero, one and buildMonomial private). Reached only from the Reed-Solomon
// case of app.ui.TaggedWrapper, which only the barcode library's own objects reach.
package reedsolomon;

import support.FieldPolynomial;

public abstract class GaloisField {
    public static GaloisField STANDARD;

    public int[] expTable;
    public int[] logTable;
    public FieldPolynomial zero;
    public FieldPolynomial one;
    public int size;
    public int generatorBase;

    public abstract FieldPolynomial buildMonomial(int degree, int coefficient);

    public abstract int multiply(int a, int b);

    public abstract int inverse(int a);
}
