/*
 * Declares the single dispatch() action and a factory interface whose INSTANCE constant is an
 * ActionDispatcher.DispatcherFactory. HOLDER refers to the empty FactoryHolder singleton.
 */
package app.dispatch3;

import commands.Command;

public interface Handler {
    void dispatch();

    interface HandlerFactory {
        FactoryHolder HOLDER = FactoryHolder.INSTANCE;
        HandlerFactory INSTANCE = new ActionDispatcher.DispatcherFactory();

        Handler create(PageHost controller, Command command);

        final class FactoryHolder {
            static final FactoryHolder INSTANCE = new FactoryHolder();

            private FactoryHolder() {}
        }
    }
}
