// Stands for a library internal: Google's transport runtime class (its name names a logger); reached only from app.pdf.TransportRuntime.
package x4;

public final class p_2 {
}
