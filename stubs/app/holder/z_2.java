// Stand-in for a Glide library internal (renamed): a header builder with its header map.
// Compile-only.
package app.holder;

import java.util.Map;

public class z_2 {
    public Map a;
}
