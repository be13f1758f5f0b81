// Stands for a library internal: Google's transport event; reached only from app.pdf.TransportTask case 0.
package x4;

public class h_2 {
}
