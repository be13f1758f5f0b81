// Stand-in for a library internal: the realtime database's app-check token listener. Compile-only.
package h9;

public interface AppCheckTokenListener {
    void onAppCheckTokenChanged(String token);
}
