// Stands for a library internal: Google's transport schedule callback; reached only from app.pdf.TransportTask case 0.
package u4;

public interface g_2 {
    void a(Exception error);
}
