/*
 * Supplies one shared Provider. DefaultFactory.create ignores both arguments and returns that same
 * instance, and getFactory returns the single static DefaultFactory.
 */
package app.binding;

public class ServiceProvider implements Provider {

    static final ServiceProvider instance = new ServiceProvider();

    private static final Factory factory = new DefaultFactory();

    public static Factory getFactory() {
        return factory;
    }

    public static class DefaultFactory implements Factory {

        @Override
        public Provider create(G4.a_2 accessibilityDelegate, boolean performInstrumentation) {
            return instance;
        }
    }
}
