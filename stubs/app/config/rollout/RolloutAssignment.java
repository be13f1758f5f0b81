// Stand-in for Remote Config's rollout assignment (a library internal).
package app.config.rollout;

/**
 * Instances compare by identity in this stub, unlike the library's value class, which compares all
 * five fields.
 */
public final class RolloutAssignment {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue,
            long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }
}
