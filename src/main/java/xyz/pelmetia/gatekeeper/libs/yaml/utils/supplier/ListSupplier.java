package xyz.pelmetia.gatekeeper.libs.yaml.utils.supplier;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for objects that can create instances of {@link List}.
 * It allows the creation of custom {@link List} implementations to be used or saved in a specific {@link List} based on requirements.
 */

public interface ListSupplier {

    /**
     * Supplies a new instance of {@link List} with the specified initial capacity.
     * <p>
     * The result of this method should not be null.
     * </p>
     *
     * @param size the initial capacity of the {@link List}.
     * @return a new instance of {@link List}, never {@code null}.
     */
    @NotNull
    <T> List<T> supply(int size);

}
