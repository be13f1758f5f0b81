// Stands for a library internal: a Play services location constant that app.ui.PermissionsFragment
// reads once (the value is not used further there).
package location.callback;

public final class LocationConstants {
    public static int value;

    private LocationConstants() {
    }
}
