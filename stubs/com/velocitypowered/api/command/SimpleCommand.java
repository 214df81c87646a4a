// Stand-in for the Velocity API, which no registry here serves: only the members Gatekeeper calls.
package com.velocitypowered.api.command;

public interface SimpleCommand extends InvocableCommand<SimpleCommand.Invocation> {

    interface Invocation extends CommandInvocation<String[]> {
    }
}
