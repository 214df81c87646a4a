/*
 * Drives the gatekeeper command through VelocityMain from proxy start to replies. One lambda
 * stands in for both ProxyServer and CommandManager and stores each registered command in a map.
 * The two CommandSources differ only in permission, and every reply is flattened to plain text, so
 * the assertions compare wording without colour.
 */
package xyz.pelmetia.gatekeeper.velocity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velocitypowered.api.command.Command;
import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.command.SimpleCommand;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VelocityCommandTest {

    @TempDir
    Path folder;

    private final List<String> messages = new ArrayList<>();

    @Test
    void reloadsAnswersUsageRefusesAndSuggests() throws Exception {
        Map<String, Command> commands = new HashMap<>();
        // Each stub interface has one abstract method, so the outer lambda returns the manager and
        // the inner one stores the command under its alias.
        new VelocityMain(() -> (alias, command, otherAliases) -> commands.put(alias, command), folder)
                .onProxyInitialization(new ProxyInitializeEvent());
        SimpleCommand command = (SimpleCommand) commands.get("gatekeeper");
        CommandSource console = source(true);
        CommandSource player = source(false);

        // No geoip.bin exists yet, so this reload fails; the empty file written next holds zero
        // records and lets the second reload succeed.
        command.execute(new Typed(console, "reload"));
        Files.write(folder.resolve("geoip.bin"), new byte[0]);
        // "RELOAD" still runs the subcommand because the match ignores case.
        command.execute(new Typed(console, "RELOAD"));
        command.execute(new Typed(console));
        command.execute(new Typed(console, "help"));
        // The permission check comes before the subcommand, so a player without permission gets
        // the refusal and the managers are not reloaded.
        command.execute(new Typed(player, "reload"));
        assertEquals(List.of("Gatekeeper reloaded with errors, the console says which.", "Gatekeeper reloaded.",
                "Usage: /gatekeeper reload", "Usage: /gatekeeper reload", "You do not have permission to use this command."), messages);

        // With no argument the typed prefix is "", which every subcommand matches; "Re" is
        // lowercased before the match.
        assertEquals(List.of("reload"), command.suggestAsync(new Typed(console)).join());
        assertEquals(List.of("reload"), command.suggestAsync(new Typed(console, "Re")).join());
        assertEquals(List.of(), command.suggestAsync(new Typed(console, "x")).join());
        // A second argument stops all suggestions, even an empty one, because only the first
        // argument is completed.
        assertEquals(List.of(), command.suggestAsync(new Typed(console, "reload", "")).join());
        assertEquals(List.of(), command.suggestAsync(new Typed(player, "")).join());
    }

    private CommandSource source(boolean permitted) {
        return new CommandSource() {
            @Override
            public boolean hasPermission(String permission) {
                // Grants only the exact permission string, so a check for any other permission is
                // refused.
                return permitted && permission.equals("gatekeeper.command");
            }

            @Override
            public void sendMessage(Component message) {
                messages.add(PlainTextComponentSerializer.plainText().serialize(message));
            }
        };
    }

    private record Typed(CommandSource source, String... arguments) implements SimpleCommand.Invocation {
    }
}
