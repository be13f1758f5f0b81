// Stand-in for a library internal: the biometric manager as the prompt's own fragment uses it.
package compat;

public class AuthAvailability {
    public static AuthAvailability from(android.content.Context context) {
        return new AuthAvailability();
    }

    public int canAuthenticate(int authenticators) {
        return 12;
    }
}
