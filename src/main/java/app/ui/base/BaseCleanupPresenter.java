/*
 * Presenter base that keeps one CompositeDisposable for subscriptions and empties it when the view
 * detaches.
 */
package app.ui.base;

import presenter2.BasePresenter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseCleanupPresenter<V> extends BasePresenter<V> {

    /**
     * clear() disposes the contents but leaves the container usable, so a view that reattaches can
     * add subscriptions again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void detachView() {
        // Runs clear() on the container before the superclass detaches.
        disposables.clear();
        super.detachView();
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }
}
