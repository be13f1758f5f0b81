// Stand-in for Remote Config's client exception (a library internal).
package app.config.error;

public class ConfigException extends Exception {
    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
