/*
 * Bridges a location Task into an RxJava Maybe that emits the task's result; only success is
 * listened for, and onErrorComplete turns errors into plain completion.
 */
package app.location

import android.location.Location
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Maybe

fun Task<Location>.toMaybe(): Maybe<Location> {
    return Maybe.create<Location> { emitter ->
        val listener = { location: Location ->
            emitter.onSuccess(location)
            Unit
        }
        addOnSuccessListener {
            listener(it)
        }
    }.onErrorComplete()
}
