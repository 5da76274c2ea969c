/*
 * Keeps an Observable's subscription in a CompositeDisposable only while the stream runs.
 */
package app.extension

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun <T : Any> Observable<T>.disposeAfterTerminate(composite: CompositeDisposable): Observable<T> {
    var disposable: Disposable? = null

    return doOnSubscribe {
        composite.add(it)
        disposable = it
    }.doAfterTerminate {
        disposable?.let {
            composite.remove(it)
        }
        disposable = null
    }
}
