package xyz.pelmetia.gatekeeper.libs.yaml.serialization;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import xyz.pelmetia.gatekeeper.libs.yaml.utils.supplier.MapSupplier;

/**
 * Represents a serializer for objects that can be saved to and loaded from a YAML configuration.
 * <p>
 * {@code YamlSerializer} defines the rules for serializing and deserializing objects to and from YAML formatted data.
 * Implementations of this interface should provide mechanisms to specify which classes are supported for serialization
 * and how objects of these classes should be represented in YAML.
 */
public interface YamlSerializer {

    /**
     * Deserializes a map of key-value pairs into an object.
     * <p>
     * Converts a map representation of an object, typically loaded from a configuration file, back into an instance of the object it represents.
     *
     * @param map A {@link Map} containing the data required to reconstruct the object.
     * @return A deserialized object instance, or {@code null} if deserialization fails.
     */
    @Nullable
    Object deserialize(@NotNull Map<Object, Object> map);

    /**
     * Serializes an object into a map of key-value pairs.
     * <p>
     * Converts an object into a map format suitable for saving to a configuration file. The map data can then be written to a YAML file.
     *
     * @param object The object to serialize.
     * @param mapSupplier A {@link MapSupplier} that provides a new map instance for each call.
     * @return A {@link Map} representing the serialized form of the object, or {@code null} if serialization fails.
     */
    @Nullable
    <T> Map<Object, Object> serialize(@NotNull T object, @NotNull MapSupplier mapSupplier);

    /**
     * Returns the set of classes that this serializer supports for serialization.
     * <p>
     * This set should include all concrete classes that this serializer can process.
     *
     * @return A non-null {@link Set} of {@link Class} objects representing the supported classes.
     */
    @NotNull
    Set<Class<?>> getSupportedClasses();

    /**
     * Returns the set of parent classes that this serializer supports for serialization.
     * <p>
     * This set should include any superclasses or interfaces of the classes that this serializer can process.
     *
     * @return A non-null {@link Set} of {@link Class} objects representing the supported parent classes.
     */
    @NotNull
    Set<Class<?>> getSupportedParentClasses();

}
