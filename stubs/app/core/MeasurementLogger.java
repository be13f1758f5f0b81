// Stands for a library internal: Play services measurement's logger owner; reached only from app.push.ClientAdapter.zza.
package app.core;

import app.holder.LogWriter;

public abstract class MeasurementLogger extends LogWriter {
}
