/*
 * Pairs a setter for StateView with an RxJava Observable of StateView values.
 */
package app.alarm.view;

import io.reactivex.rxjava3.core.Observable;

public interface StateChannel {
    void setState(StateView state);

    Observable<StateView> getStateFlow();
}
