package xyz.pelmetia.gatekeeper.shared.command;

import java.util.List;
import java.util.Locale;

import lombok.RequiredArgsConstructor;

import xyz.pelmetia.gatekeeper.shared.Gatekeeper;

/**
 * The {@code /gatekeeper} command, whatever the platform.
 */
@RequiredArgsConstructor
public class CommandHandler<T> {

    private static final String PERMISSION = "gatekeeper.command";
    private static final List<String> SUBCOMMANDS = List.of("reload");

    private final Gatekeeper<T> gatekeeper;

    /**
     * Runs the subcommand in {@code args}, or answers the usage.
     */
    public void execute(CommandPlayer<T> player, String[] args) {
        String message;
        if (!player.hasPermission(PERMISSION)) {
            message = "&cYou do not have permission to use this command.";
        } else if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            message = gatekeeper.reload() ? "&aGatekeeper reloaded." : "&cGatekeeper reloaded with errors, the console says which.";
        } else {
            message = "&eUsage: /gatekeeper reload";
        }
        player.sendMessage(gatekeeper.component(message));
    }

    /**
     * Returns the subcommands that start with the first argument while it is typed.
     */
    public List<String> suggest(CommandPlayer<T> player, String[] args) {
        if (!player.hasPermission(PERMISSION) || args.length > 1) {
            return List.of();
        }
        String typed = args.length == 0 ? "" : args[0].toLowerCase(Locale.ROOT);
        return SUBCOMMANDS.stream().filter(subcommand -> subcommand.startsWith(typed)).toList();
    }
}
