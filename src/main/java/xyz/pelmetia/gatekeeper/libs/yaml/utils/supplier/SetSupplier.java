package xyz.pelmetia.gatekeeper.libs.yaml.utils.supplier;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for objects that can create instances of {@link Set}.
 * It allows the creation of custom {@link Set} implementations to be used or saved in a specific {@link Set} based on requirements.
 */
public interface SetSupplier {
    /**
     * Supplies a new instance of {@link Set} with the specified initial capacity.
     * <p>
     * The result of this method should not be null.
     * </p>
     *
     * @param size the initial capacity of the {@link Set}.
     * @return a new instance of {@link Set}, never {@code null}.
     */
    @NotNull
    <T> Set<T> supply(int size);
}
