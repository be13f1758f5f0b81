// Stands for a library internal: Google's transport backend that decorates an event; reached only from app.pdf.TransportTask case 0.
package v4;

public interface c_2 {
    x4.h_2 a(x4.h_2 event);
}
