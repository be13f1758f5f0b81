// Stands for a library internal: Crashlytics' user metadata holder; reached only from app.pdf.TransportTask's default case.
package x8;

public class c_2 {
    public Object b;
    public Object g;
}
