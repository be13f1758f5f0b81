// Stand-in for a library internal: the drawer's accessibility close action. Compile-only.
package accessibility;

public interface Interceptor {
    boolean intercept(android.view.View view);
}
