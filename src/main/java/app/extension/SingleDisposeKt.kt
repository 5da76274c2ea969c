package app.extension

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.disposeAfterTerminate(composite: CompositeDisposable): Observable<T> {
    var disposable: Disposable? = null

    return doOnSubscribe {
        composite.add(it)
        disposable = it
    }.doAfterTerminate {
        // Removal happens at most once per stored value, since the value is cleared afterwards.
        disposable?.let {
            composite.remove(it)
        }
        disposable = null
    }
}
