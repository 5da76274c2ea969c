package status;

/**
 * Exposes one boolean check, isRunning, which takes no arguments.
 */
public interface ForegroundServiceStatusProvider {
   boolean isRunning();
}
