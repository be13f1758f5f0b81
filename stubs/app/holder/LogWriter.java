// Stands for a library internal: Play services measurement's log holder; reached only from app.push.ClientAdapter.zza.
package app.holder;

import app.core.LogLevelSink;

public abstract class LogWriter {
    public LogLevelSink debug, internalError, error, externalError, internalWarn, warn, externalWarn, verbose, defaultLog;

    public abstract LogWriter getLogger();
}
