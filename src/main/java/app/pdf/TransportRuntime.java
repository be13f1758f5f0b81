/*
 * Holds the collaborators for scheduling transport events, all fixed at construction: an executor,
 * a clock that TransportTask also uses to look up backends by name, a registry, a work scheduler
 * and an event store.
 */
package app.pdf;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TransportRuntime implements c5.c_2 {
  public static final Logger LOGGER;

  public final y4.d_2 clock;
  public final f5.c_2 eventStore;
  public final Executor executor;
  public final qc.d_2 registry;
  public final e5.d_2 workScheduler;

  static {
    // Named after x4.p_2's class rather than this one, so warnings appear under that logger's
    // name.
    LOGGER = Logger.getLogger(x4.p_2.class.getName());
  }

  public TransportRuntime(
    Executor executor, y4.d_2 clock, qc.d_2 registry,
    e5.d_2 workScheduler, f5.c_2 eventStore) {
    this.executor = executor;
    this.clock = clock;
    this.registry = registry;
    this.workScheduler = workScheduler;
    this.eventStore = eventStore;
  }
}
