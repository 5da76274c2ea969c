/*
 * Subscriber callbacks for receiving a Subscription, each item, an error, or completion.
 */
package reactive.streams;

public interface Subscriber {

    void onSubscribe(Subscription subscription);

    void onNext(Object item);

    void onError(Throwable throwable);

    void onComplete();
}
