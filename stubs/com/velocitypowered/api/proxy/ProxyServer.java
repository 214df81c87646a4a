// Stand-in for the Velocity API, which no registry here serves: only the members Gatekeeper calls.
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.command.CommandManager;

public interface ProxyServer {

    CommandManager getCommandManager();
}
