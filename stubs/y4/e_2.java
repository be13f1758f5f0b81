// Stands for a library internal: Google's transport backend; reached only from app.pdf.TransportTask case 0.
package y4;

public interface e_2 {
}
