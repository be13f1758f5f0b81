// Stand-in for a library internal: the prompt info as the biometric library's fragment keeps it.
package biometric;

public class BiometricPromptInfo {
}
