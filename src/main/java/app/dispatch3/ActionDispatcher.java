/*
 * Turns one Command into a call on a PageHost. dispatch() passes a LoadCommand's pages to load and
 * a ReleaseCommand's page to release, and DispatcherFactory builds one dispatcher for each
 * controller and command pair.
 */
package app.dispatch3;

import commands.Command;
import commands.LoadCommand;
import commands.ReleaseCommand;

import kotlin.NoWhenBranchMatchedException;

public final class ActionDispatcher implements Handler {
    private final PageHost controller;
    private final Command command;

    public ActionDispatcher(PageHost controller, Command command) {
        this.controller = controller;
        this.command = command;
    }

    @Override public void dispatch() {
        Command command = this.command;
        if (command instanceof LoadCommand) {
            controller.load(((LoadCommand) command).getPages());
        } else if (command instanceof ReleaseCommand) {
            controller.release(((ReleaseCommand) command).getPage());
        } else {
            // Any other Command type, including null, throws NoWhenBranchMatchedException instead
            // of being ignored.
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final class DispatcherFactory implements HandlerFactory {
        @Override public Handler create(PageHost controller, Command command) {
            return new ActionDispatcher(controller, command);
        }
    }
}
