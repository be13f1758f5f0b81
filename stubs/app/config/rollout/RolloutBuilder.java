// Stand-in for Remote Config's rollout assignment builder (a library internal): setFlags bit 1
// marks the template version as set.
package app.config.rollout;

public class RolloutBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public byte setFlags;

    public RolloutAssignment build() {
        if ((setFlags & 1) == 0 || rolloutId == null || variantId == null || parameterKey == null
                || parameterValue == null) {
            throw new IllegalStateException("Missing required properties of the rollout assignment");
        }
        return new RolloutAssignment(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
