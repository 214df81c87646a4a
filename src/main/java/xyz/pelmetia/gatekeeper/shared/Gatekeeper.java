package xyz.pelmetia.gatekeeper.shared;

import java.nio.file.Path;
import java.util.List;
import java.util.logging.Level;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import xyz.pelmetia.gatekeeper.shared.manager.GeoipManager;
import xyz.pelmetia.gatekeeper.shared.objects.AbstractManager;
import xyz.pelmetia.gatekeeper.shared.objects.ColoredLogger;

/**
 * The platform-independent core of Gatekeeper, which runs its managers.
 *
 * @param <T> the platform's message type.
 */
@Getter
@RequiredArgsConstructor(access = AccessLevel.PROTECTED)
public abstract class Gatekeeper<T> {

    private static final List<AbstractManager> MANAGERS = List.of(GeoipManager.INSTANCE);

    private final Path dataFolder;
    private final ColoredLogger logger;

    /**
     * Loads every manager.
     *
     * @return {@code true} if all of them loaded; else the console says why.
     */
    public boolean load() {
        return forEachManager(manager -> manager.load(this));
    }

    /**
     * Reloads every manager.
     *
     * @return {@code true} if all of them reloaded; else the console says why.
     */
    public boolean reload() {
        return forEachManager(manager -> manager.reload(this));
    }

    /**
     * Returns a message with {@code &} colour codes as the platform's message type.
     */
    public abstract T component(String message);

    private boolean forEachManager(ManagerAction action) {
        boolean success = true;
        for (AbstractManager manager : MANAGERS) {
            try {
                success &= action.run(manager);
            } catch (Exception exception) {
                logger.log(Level.SEVERE, "&c" + manager.getClass().getSimpleName() + " failed: " + exception, exception);
                success = false;
            }
        }
        return success;
    }

    private interface ManagerAction {
        boolean run(AbstractManager manager) throws Exception;
    }
}
