// Stands for a library internal: Google's transport scheduler job that persists an event; reached only from app.pdf.TransportTask case 0.
package app.jobs;

public final class EventDispatchJob {
    public EventDispatchJob(Object runtime, Object event, Object sendContext, int kind) {
    }
}
