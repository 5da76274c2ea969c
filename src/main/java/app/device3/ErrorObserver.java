package app.device3;

/**
 * Has the same shape as ErrorListener, but the two types are separate and not interchangeable.
 */
public interface ErrorObserver {

    /**
     * Called if error was encountered.
     * @param throwable indicating the error
     */
    void onError(Throwable throwable);
}
