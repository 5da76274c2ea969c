package app.ui.base;

import presenter2.BasePresenter;

import wf.b_2;

public abstract class BaseCleanupActivity extends BasePresenter {

    private final b_2 disposables = new b_2();

    @Override
    public void detachView() {
        // Runs e() on the container before the superclass detaches.
        disposables.e();
        super.detachView();
    }

    /**
     * Despite its name, this returns the container and disposes nothing.
     */
    public final b_2 dispose() {
        return disposables;
    }
}
