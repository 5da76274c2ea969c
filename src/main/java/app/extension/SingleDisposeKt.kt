package app.extension

import tf.s_2
import wf.b_2
import wf.c_2

fun <T> s_2<T>.disposeAfterTerminate(composite: b_2): s_2<T> {
    var disposable: c_2? = null

    return S {
        composite += it
        disposable = it
    }.J {
        // Removal happens at most once per stored value, since the value is cleared afterwards.
        disposable?.let {
            composite.b(it)
        }
        disposable = null
    }
}
