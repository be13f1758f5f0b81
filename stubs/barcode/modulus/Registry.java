// Stands for a library internal: zxing's PDF417 ModulusGF (package-private in the served zxing core
// 3.3.0). Reached only from the ModulusPoly cases of the merged app.multi.DispatchHolder.
package barcode.modulus;

import app.multi.DispatchHolder;

public abstract class Registry {
    public DispatchHolder zero;

    public abstract int add(int a, int b);

    public abstract int multiply(int a, int b);
}
