// Stands for a library internal: Google's transport backend registry; reached only from app.pdf.TransportTask case 0.
package y4;

public interface d_2 {
    e_2 a(String backendName);
}
