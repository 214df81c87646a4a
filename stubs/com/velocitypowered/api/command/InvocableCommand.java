// Stand-in for the Velocity API, which no registry here serves: only the members Gatekeeper calls.
package com.velocitypowered.api.command;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public interface InvocableCommand<I extends CommandInvocation<?>> extends Command {

    void execute(I invocation);

    CompletableFuture<List<String>> suggestAsync(I invocation);
}
