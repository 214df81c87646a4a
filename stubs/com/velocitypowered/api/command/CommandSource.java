// Stand-in for the Velocity API, which no registry here serves: only the members Gatekeeper calls.
package com.velocitypowered.api.command;

import net.kyori.adventure.text.Component;

public interface CommandSource {

    boolean hasPermission(String permission);

    void sendMessage(Component message);
}
