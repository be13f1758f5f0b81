// Stands for a library internal: Play services measurement's network result callback; reached only from app.push.ClientAdapter.
package app.core;

import java.util.Map;

public interface LogSink {
    void logMessage(String name, int code, Throwable error, byte[] data, Map headers);
}
