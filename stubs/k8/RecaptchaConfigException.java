// Stand-in for Firebase Auth's reCAPTCHA config error (a library internal).
package k8;

public class RecaptchaConfigException extends Exception {
    public RecaptchaConfigException(String message) {
        super(message);
    }
}
