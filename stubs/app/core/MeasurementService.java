// Stands for a library internal: Play services measurement's service holder (clock); reached only from app.push.ClientAdapter.
package app.core;

public class MeasurementService {
    public Object clock;
}
