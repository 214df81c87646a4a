package xyz.pelmetia.gatekeeper.libs.yaml.settings;

/**
 * Interface for configuration settings.
 * <br>
 * This interface serves as a marker for various configuration settings classes.
 * It may not define any specific methods, but is used to group settings-related functionality and interfaces.
 */
public interface Settings {
}
