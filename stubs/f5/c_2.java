// Stands for a library internal: Google's transport event store; reached only from app.pdf.TransportRuntime/TransportTask.
package f5;

public interface c_2 {
}
