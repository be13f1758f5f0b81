// Stands for a library internal: Google's transport runtime (TransportInternal); reached only from app.pdf.TransportRuntime.
package c5;

public interface c_2 {
}
