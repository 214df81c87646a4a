package xyz.pelmetia.gatekeeper.shared.objects;

import xyz.pelmetia.gatekeeper.shared.Gatekeeper;

/**
 * The {@code AbstractManager} class serves as a base class for managing
 * the lifecycle of objects that can be loaded, unloaded, and reloaded.
 */
public abstract class AbstractManager {

    /**
     * Loads the necessary resources or configuration for the object.
     *
     * @return {@code true} if the load operation was successful;
     *         {@code false} if the load operation was unsuccessful but can be reloaded;
     *         throws an exception if an error occurs and cannot be reloaded.
     *
     * @param gatekeeper The Gatekeeper instance used for logging errors or managing resources.
     * @throws Exception If an error occurs during the load operation that cannot be handled.
     */
    public abstract boolean load(Gatekeeper<?> gatekeeper) throws Exception;

    /**
     * Unloads the resources or configuration for the object.
     *
     * @return {@code true} if the unload operation was successful;
     *         {@code false} if the unload operation was unsuccessful but can be reloaded;
     *         throws an exception if an error occurs and cannot be reloaded.
     *
     * @param gatekeeper The Gatekeeper instance used for logging errors or managing resources.
     * @throws Exception If an error occurs during the unload operation that cannot be handled.
     */
    public abstract boolean unload(Gatekeeper<?> gatekeeper) throws Exception;

    /**
     * Reloads the resources or configuration for the object.
     * <p>
     * This method can be called to refresh the state of the object
     * after it has been unloaded or modified.
     *
     * @return {@code true} if the reload operation was successful;
     *         {@code false} if the reload operation was unsuccessful but can be reloaded;
     *         throws an exception if an error occurs and cannot be reloaded.
     *
     * @param gatekeeper The Gatekeeper instance used for logging errors or managing resources.
     * @throws Exception If an error occurs during the reload operation that cannot be handled.
     */
    public abstract boolean reload(Gatekeeper<?> gatekeeper) throws Exception;

}
