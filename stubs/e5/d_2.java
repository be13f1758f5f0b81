// Stands for a library internal: Google's transport work scheduler; reached only from app.pdf.TransportRuntime.
package e5;

public interface d_2 {
}
