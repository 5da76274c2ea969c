/*
 * Keeps the latest StateView and replays it to each new subscriber. setState pushes a new value,
 * and getStateFlow exposes it as a read-only Observable.
 */
package app.alarm.view

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

internal class StateRelay : StateChannel {
    private val stateRelay = BehaviorRelay.create<StateView>().toSerialized()

    override fun getStateFlow(): Observable<StateView> {
        return stateRelay.hide()
    }

    @Synchronized
    override fun setState(newState: StateView) {
        stateRelay.accept(newState)
    }
}
