// Stands for a library internal: Google's transport synchronization guard; reached only from app.pdf.TransportTask case 0.
package e5;

public interface h_2 {
    Object h(Object criticalSection);
}
