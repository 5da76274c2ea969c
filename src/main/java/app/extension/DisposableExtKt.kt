/*
 * Gives an infix form so a disposable can be added with composite addTo disposable.
 */
package app.extension

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

infix fun CompositeDisposable.addTo(disposable: Disposable) {
    this.add(disposable)
}
