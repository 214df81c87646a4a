package xyz.pelmetia.gatekeeper.libs.yaml.utils.supplier;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the maps used during serialization, and a new instance is expected on every call.
 */
public interface MapSupplier {

    /**
     * Supplies a new instance of {@link Map} with the specified initial capacity.
     * <p>
     * The result of this method should not be null.
     * </p>
     *
     * @param size the initial capacity of the {@link Map}.
     * @return a new instance of {@link Map}, never {@code null}.
     */
    @NotNull
    <K, V> Map<K, V> supply(int size);
}
