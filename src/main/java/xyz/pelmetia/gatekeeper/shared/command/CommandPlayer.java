package xyz.pelmetia.gatekeeper.shared.command;

/**
 * Whoever runs a command, as the shared code sees it.
 *
 * @param <T> the platform's message type.
 */
public interface CommandPlayer<T> {

    boolean hasPermission(String permission);

    void sendMessage(T message);
}
