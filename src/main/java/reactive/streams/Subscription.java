/*
 * Handle that offers request(long n) and cancel() to a Subscriber.
 */
package reactive.streams;

public interface Subscription {

    void request(long n);

    void cancel();
}
