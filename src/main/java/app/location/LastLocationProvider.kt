/*
 * Supplies the last known location as a Maybe, accepting only a recent fix and failing otherwise.
 */
package app.location

import android.content.Context
import android.location.Location
import app.rx.base.SingleUseCase
import com.google.android.gms.location.FusedLocationProviderClient
import io.reactivex.rxjava3.core.Maybe
import java.time.Clock
import java.util.concurrent.TimeUnit

class LastLocationProvider(
    private val context: Context,
    private val clock: Clock,
    private val fusedLocationClient: FusedLocationProviderClient
) : SingleUseCase<Location>() {

    /**
     * A fix aged 200000 ms succeeds; one aged 400000 ms is filtered to empty and becomes "No
     * location provided"; no signal within 3 seconds gives a TimeoutException, which switchIfEmpty
     * leaves as it is.
     */
    override fun createSingle(): Maybe<Location> {
        return fusedLocationClient.lastLocation
            .toMaybe()
            // Only accept fixes taken within the last five minutes
            .filter { clock.millis() - it.time < 300000L }
            .timeout(3, TimeUnit.SECONDS)
            .switchIfEmpty(Maybe.error(RuntimeException("No location provided")))
    }
}
