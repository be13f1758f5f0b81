// Stand-in for a library internal (renamed): the profile installer's diagnostics callback.
// Compile-only.
package support;

public interface DiagnosticsListener {
    void onProfileCompressed();

    void onResultReceived(int code, Object data);
}
