/*
 * Bridges the Geocoder listener callback to an RxJava Maybe. An empty result completes without a
 * value, otherwise the first address is emitted. A reported error becomes a RuntimeException
 * carrying its message.
 */
package app.extension

import android.location.Address
import android.location.Geocoder
import io.reactivex.rxjava3.core.MaybeEmitter

class GeocodeListenerAdapter(
    private val emitter: MaybeEmitter<Address>
) : Geocoder.GeocodeListener {

    override fun onGeocode(addresses: MutableList<Address>) {
        if (addresses.isEmpty()) {
            emitter.onComplete()
        } else {
            emitter.onSuccess(addresses.first())
        }
    }

    override fun onError(errorMessage: String?) {
        emitter.onError(RuntimeException(errorMessage))
    }
}
