// Stand-in for Firebase Performance's transport (sends finished traces to Google's servers); the
// stand-in keeps the finished traces in memory.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.List;

public class TransportManager {
    private static final TransportManager INSTANCE = new TransportManager();
    public final List<Trace> sent = new ArrayList<>();

    public static TransportManager getInstance() {
        return INSTANCE;
    }

    public synchronized void log(Trace trace) {
        sent.add(trace);
    }
}
