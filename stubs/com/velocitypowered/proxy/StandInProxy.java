// Stand-in for the Velocity proxy, which no registry here serves: it loads the plug-in named by
// velocity-plugin.json as the proxy would, and runs its commands from console lines.
package com.velocitypowered.proxy;

import com.grack.nanojson.JsonParser;
import com.velocitypowered.api.command.Command;
import com.velocitypowered.api.command.CommandManager;
import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.command.SimpleCommand;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.plugin.annotation.DataDirectory;
import com.velocitypowered.api.proxy.ProxyServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

public final class StandInProxy implements ProxyServer, CommandManager, CommandSource {

    private final Map<String, Command> commands = new HashMap<>();

    /**
     * Starts the plug-in with the data folder {@code args[0]}, then reads console lines until
     * standard input ends.
     */
    public static void main(String[] args) throws Exception {
        StandInProxy proxy = new StandInProxy();
        proxy.loadPlugin(Path.of(args.length > 0 ? args[0] : "plugins/gatekeeper"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = console.readLine(); line != null; line = console.readLine()) {
            proxy.dispatch(line);
        }
    }

    private void loadPlugin(Path dataFolder) throws Exception {
        String main = JsonParser.object().from(getClass().getResourceAsStream("/velocity-plugin.json")).getString("main");
        Constructor<?> constructor = Arrays.stream(Class.forName(main).getConstructors())
                .filter(candidate -> candidate.isAnnotationPresent(Inject.class)).findFirst().orElseThrow();
        Object plugin = constructor.newInstance(Arrays.stream(constructor.getParameters())
                .map(parameter -> parameter.isAnnotationPresent(DataDirectory.class) ? dataFolder : this).toArray());
        for (Method method : plugin.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)
                    && Arrays.equals(method.getParameterTypes(), new Class<?>[] {ProxyInitializeEvent.class})) {
                // Fires only ProxyInitializeEvent, and calls the subscriber directly by
                // reflection; Velocity delivers events through its event manager for the whole
                // proxy lifecycle.
                method.invoke(plugin, new ProxyInitializeEvent());
            }
        }
    }

    /**
     * Runs a console line: the first word names the command, the rest are its arguments. A line
     * that ends in a tab prints the command's suggestions instead.
     */
    private void dispatch(String line) {
        if (line.isBlank()) {
            return;
        }
        String[] words = line.strip().split("\\s+");
        SimpleCommand command = (SimpleCommand) commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            System.out.println("Unknown command: " + words[0]);
            return;
        }
        ConsoleInvocation invocation = new ConsoleInvocation(this, Arrays.copyOfRange(words, 1, words.length));
        if (line.endsWith("\t")) {
            System.out.println(command.suggestAsync(invocation).join());
        } else {
            command.execute(invocation);
        }
    }

    @Override
    public CommandManager getCommandManager() {
        return this;
    }

    @Override
    public void register(String alias, Command command, String... otherAliases) {
        commands.put(alias.toLowerCase(Locale.ROOT), command);
        for (String other : otherAliases) {
            commands.put(other.toLowerCase(Locale.ROOT), command);
        }
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }

    @Override
    public void sendMessage(Component message) {
        System.out.println(PlainTextComponentSerializer.plainText().serialize(message));
    }

    private record ConsoleInvocation(CommandSource source, String[] arguments) implements SimpleCommand.Invocation {
    }
}
