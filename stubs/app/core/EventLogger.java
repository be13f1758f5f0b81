// Stands for a library internal: Play services measurement's network result handler; reached only from app.push.ClientAdapter.
package app.core;

import java.util.Map;

public interface EventLogger {
    void handleResult(String name, int code, Throwable error, byte[] data, Map headers);
}
