package app.device3;

/**
 * Has the same shape as ErrorObserver, but the two types are separate and not interchangeable.
 */
public interface ErrorListener {
    /**
     * Notifies about having an error.
     * @param throwable the error
     */
    void onError(Throwable throwable);
}
