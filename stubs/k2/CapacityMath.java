package k2;

// Stand-in for the phone-number library's internal sizing helper: the hash capacity that holds
// size entries at load factor num/den, rounded up and plus extra.
public final class CapacityMath {
    public static int compute(int size, int num, int den, int extra) {
        return (size * num + den - 1) / den + extra;
    }
}
