// Stands for a library internal: zxing's GenericGFPoly (package-private in the served zxing core 3.3.0).
// Reached only from the Reed-Solomon case of app.ui.TaggedWrapper.
package support;

import reedsolomon.GaloisField;

/**
 * Each method here throws UnsupportedOperationException, unlike zxing's GenericGFPoly, which
 * computes the result; this constructor also keeps leading zeros, which zxing strips.
 */
public class FieldPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public FieldPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }

    public int degree() {
        throw new UnsupportedOperationException("library internal");
    }

    public boolean isZero() {
        throw new UnsupportedOperationException("library internal");
    }

    public int getCoefficient(int degree) {
        throw new UnsupportedOperationException("library internal");
    }

    public int evaluateAt(int a) {
        throw new UnsupportedOperationException("library internal");
    }

    public FieldPolynomial addOrSubtract(FieldPolynomial other) {
        throw new UnsupportedOperationException("library internal");
    }

    public FieldPolynomial multiplyBy(int scalar) {
        throw new UnsupportedOperationException("library internal");
    }
}
