/*
 * Binds the shared Gatekeeper core to Velocity: messages are Adventure Components, the logger is a
 * VelocityColoredLogger, and the data folder comes from the @DataDirectory parameter. On
 * ProxyInitializeEvent it loads the managers first and then registers the gatekeeper command, so
 * no command runs before the first load. commandPlayer adapts a CommandSource to the shared
 * CommandPlayer by forwarding both of its calls.
 */
package xyz.pelmetia.gatekeeper.velocity;

import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.plugin.annotation.DataDirectory;
import com.velocitypowered.api.proxy.ProxyServer;

import java.nio.file.Path;

import javax.inject.Inject;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import xyz.pelmetia.gatekeeper.shared.Gatekeeper;
import xyz.pelmetia.gatekeeper.shared.command.CommandPlayer;

public class VelocityMain extends Gatekeeper<Component> {

    private final ProxyServer server;

    @Inject
    public VelocityMain(ProxyServer server, @DataDirectory Path dataDirectory) {
        // The server is only used in onProxyInitialization, so a VelocityMain built with a null
        // server can still load and reload.
        super(dataDirectory, new VelocityColoredLogger());
        this.server = server;
    }

    @Subscribe
    public void onProxyInitialization(ProxyInitializeEvent event) {
        // A failed load is reported only in the console log, and registration goes ahead either
        // way.
        load();
        server.getCommandManager().register("gatekeeper", new VelocityCommand(this));
    }

    @Override
    public Component component(String message) {
        // Turns the & codes into Component styling; for example, "&aGatekeeper reloaded." becomes
        // green text without the code.
        return LegacyComponentSerializer.legacyAmpersand().deserialize(message);
    }

    public CommandPlayer<Component> commandPlayer(CommandSource source) {
        return new CommandPlayer<>() {
            @Override
            public boolean hasPermission(String permission) {
                return source.hasPermission(permission);
            }

            @Override
            public void sendMessage(Component message) {
                source.sendMessage(message);
            }
        };
    }
}
