// Stand-in for a library internal marker interface (Glide registry). Compile-only.
package z4;

public interface b_2 {
}
