// Stand-in for a material library internal (renamed): a state list size change amount, in pixels
// (type 2) or as a fraction (type 1) (newer than the served material). Compile-only.
package app.ui2;

public final class SizeChangeAmount {
    public final int type;
    public final float amount;

    public SizeChangeAmount(int type, float amount) {
        this.type = type;
        this.amount = amount;
    }
}
