// Stand-in for the Velocity API, which no registry here serves: only the members Gatekeeper calls.
package com.velocitypowered.api.command;

public interface CommandManager {

    void register(String alias, Command command, String... otherAliases);
}
