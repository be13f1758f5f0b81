// Stands for a library internal: Google's transport context (backend name in a); reached only from app.pdf.TransportTask case 0.
package x4;

public class i_2 {
    public String a;
}
