// Stand-in for a Firebase Performance trace: measures the time between start and stop and hands
// the finished trace to the stand-in transport.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Clock;

public class Trace {
    private final String name;
    private final TransportManager transportManager;
    private final Clock clock;
    private long startTime = -1;
    private long endTime = -1;

    /**
     * The app state monitor and gauge manager are ignored here; nothing but the start and stop
     * times is recorded.
     */
    public Trace(String name, TransportManager transportManager, Clock clock,
            AppStateMonitor appStateMonitor, GaugeManager gaugeManager) {
        this.name = name;
        this.transportManager = transportManager;
        this.clock = clock;
    }

    public String getName() {
        return name;
    }

    public void start() {
        if (startTime < 0) {
            startTime = clock.getTime();
        }
    }

    public void stop() {
        if (startTime >= 0 && endTime < 0) {
            endTime = clock.getTime();
            transportManager.log(this);
        }
    }

    public long getDurationMillis() {
        return endTime < 0 ? -1 : endTime - startTime;
    }
}
