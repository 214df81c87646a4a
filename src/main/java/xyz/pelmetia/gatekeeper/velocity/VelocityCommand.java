/*
 * Adapts Velocity's SimpleCommand to the shared CommandHandler. Both execution and tab completion
 * convert the invocation source through the main plugin's commandPlayer and pass the raw argument
 * array on.
 */
package xyz.pelmetia.gatekeeper.velocity;

import com.velocitypowered.api.command.SimpleCommand;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.kyori.adventure.text.Component;

import xyz.pelmetia.gatekeeper.shared.command.CommandHandler;

public class VelocityCommand implements SimpleCommand {

    private final VelocityMain gatekeeper;
    private final CommandHandler<Component> handler;

    public VelocityCommand(VelocityMain gatekeeper) {
        this.gatekeeper = gatekeeper;
        this.handler = new CommandHandler<>(this.gatekeeper);
    }

    @Override
    public void execute(Invocation invocation) {
        handler.execute(gatekeeper.commandPlayer(invocation.source()), invocation.arguments());
    }

    @Override
    public CompletableFuture<List<String>> suggestAsync(Invocation invocation) {
        // Suggestions are computed synchronously on the calling thread, then wrapped in an already
        // completed future.
        return CompletableFuture.completedFuture(handler.suggest(gatekeeper.commandPlayer(invocation.source()), invocation.arguments()));
    }
}
