// Stand-in for a library internal: the biometric prompt's callback as its own fragment holds it.
package support;

public abstract class AuthCallback {
}
