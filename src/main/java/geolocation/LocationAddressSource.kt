/*
 * Turns location provider requests into timed events for a SensorSessionController. Each request
 * registers a fused callback whose fixes go into one shared subject. That stream is prefixed with
 * the last known location and geocoded into address results. Fixes and the latest address are
 * paired into LocationAcquiredEvents until the request's timeout, then a
 * LocationRequestTimedOutEvent follows. register must be called before updateRequests, because
 * events are handed to the lateinit controller.
 */
package geolocation

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import app.commands.Location as Location2
import app.commands.TimedEvent
import app.commands.TimedEvent.LocationAcquiredEvent
import app.commands.TimedEvent.LocationRequestTimedOutEvent
import app.device3.SensorSessionController
import app.extension.disposeAfterTerminate
import app.extension.geocodeToMaybe
import app.location.toMaybe
import app.rx2.RxLocationSchedulers
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import geolocation.GeocodeResult.Success
import geolocation.GeocodeResult.Unavailable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import location2.LocationProviderRequest
import java.time.Clock
import java.util.UUID
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

internal class LocationAddressSource(
    private val clock: Clock,
    private val schedulers: RxLocationSchedulers,
    private val geocoder: Geocoder,
    private val fusedLocationClient: FusedLocationProviderClient
) : LocationProvider {
    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject shared by all requests, so each active stream also sees fixes from other
     * requests' callbacks; fixes published with no subscriber are lost.
     */
    private val addressSubject = PublishSubject.create<Location>()
    /**
     * Set by register; delivering an event before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var aggregate: SensorSessionController
    private val callbacks: MutableMap<UUID, LocationCallback> = mutableMapOf()

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Maybe<Location> {
        return fusedLocationClient.lastLocation.toMaybe()
    }

    /**
     * Success becomes its address text and Unavailable becomes null; only latitude and longitude
     * are copied from the fix.
     */
    private fun buildUpdate(result: GeocodeResult, uuid: UUID, location: Location): LocationAcquiredEvent {
        val formattedAddress = when (result) {
            is Success -> result.formattedAddress
            Unavailable -> null
        }
        return LocationAcquiredEvent(
            timestamp = clock.instant(),
            requestId = uuid,
            location = Location2(
                latitude = location.latitude,
                longitude = location.longitude,
            ),
            formattedAddress = formattedAddress,
        )
    }

    /**
     * The fused request is registered lazily, on subscription, through Completable.fromAction, and
     * the subject's fixes follow; it does not wait for an accurate first fix.
     */
    private fun locationStream(providerRequest: LocationProviderRequest): Observable<Location> {
        val request = LocationRequest
            .Builder(providerRequest.priority.value, providerRequest.interval.toMillis())
            .setWaitForAccurateLocation(false)
            .setMaxUpdateDelayMillis(providerRequest.maxWaitTime.toMillis())
            .build()
        return Completable.fromAction { requestUpdates(request, providerRequest.uuid) }
            .andThen(addressSubject)
            .timeout(3, SECONDS, schedulers.computation)
            .startWith(lastKnownLocation().toObservable())
    }

    private fun buildRemoval(uuid: UUID): LocationRequestTimedOutEvent {
        return LocationRequestTimedOutEvent(
            timestamp = clock.instant(),
            requestId = uuid,
        )
    }

    /**
     * The result is Unavailable when geocoding comes back empty, fails, or takes longer than three
     * seconds, so the Single never errors.
     */
    private fun geocodeLocation(location: Location): Single<GeocodeResult> {
        return geocoder
            .geocodeToMaybe(location)
            .map { it.toGeocodeResult() }
            .defaultIfEmpty(Unavailable)
            .subscribeOn(schedulers.io)
            .timeout(3, SECONDS, schedulers.computation)
            .onErrorReturnItem(Unavailable)
    }

    private fun Address.toGeocodeResult(): GeocodeResult {
        val address = (0..maxAddressLineIndex).joinToString(", ") { index ->
            getAddressLine(index)
        }
        return Success(address)
    }

    // Geocoding may finish out of order; of each two consecutive results the one
    // for the later location is kept.
    private fun distinctAddresses(locations: Observable<Location>): Observable<GeocodeResult> {
        // Numbering starts at 1, so the seeded pair with index 0 loses to any real result.
        var index = 1
        // Example: results arrive as (0,U), (2,B), (1,A). The pairs are [(0,U),(2,B)] giving B and
        // [(2,B),(1,A)] giving B, so A is dropped. The leading Unavailable lets combineLatest emit
        // before any geocode finishes, and distinctUntilChanged drops repeated equal results.
        return locations
            .flatMapSingle { location ->
                val current = index++
                geocodeLocation(location).map { address -> current to address }
            }
            .startWithItem(0 to Unavailable)
            .buffer(2, 1)
            .map { if (it[0].first > it[1].first) it[0] else it[1] }
            .map { it.second }
            .startWithItem(Unavailable)
            .distinctUntilChanged()
    }

    @SuppressLint("MissingPermission")
    private fun requestUpdates(request: LocationRequest, uuid: UUID) {
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.locations.forEach(::publish)
            }
        }
        // Keyed by request uuid so removeUpdates finds the matching callback; a repeated uuid
        // replaces the earlier entry and unregisters its callback.
        callbacks.put(uuid, callback)?.let { fusedLocationClient.removeLocationUpdates(it) }
        // Callbacks run on the main looper, so the subject is fed from the main thread.
        fusedLocationClient.requestLocationUpdates(request, callback, Looper.getMainLooper())
    }

    private fun removeUpdates(uuid: UUID) {
        // Runs when a request's subscription is disposed; a uuid that has no entry is ignored.
        callbacks.remove(uuid)?.let { fusedLocationClient.removeLocationUpdates(it) }
    }

    private fun aggregateUpdate(event: TimedEvent) {
        aggregate.setListener(event)
    }

    private fun subscribe(providerRequest: LocationProviderRequest) {
        val uuid = providerRequest.uuid
        // share lets the direct subscription and the one inside distinctAddresses use a single
        // upstream, so updates are requested only once per request.
        val locations = locationStream(providerRequest).share()
        val addresses = distinctAddresses(locations)
        // Emits once both sides have a value, then on each new fix or changed address; the
        // request's timeout timer ends it.
        val updates = Observable.combineLatest(locations, addresses) { location, address ->
            buildUpdate(address, uuid, location)
        }
            .takeUntil(Observable.timer(providerRequest.timeout.toMillis(), MILLISECONDS, schedulers.computation))
        // A cold source: each subscription builds a new event with the current instant.
        val removal = Observable.create<TimedEvent> { emitter ->
            emitter.onNext(buildRemoval(uuid))
            emitter.onComplete()
        }
        // concat emits the removal only after updates completes. onErrorResumeWith swaps an error,
        // such as the three-second gap, for the removal stream. Disposing unregisters the
        // request's callback.
        Observable.concat(updates, removal)
            .doOnNext(::aggregateUpdate)
            .onErrorResumeWith(removal)
            .doOnDispose { removeUpdates(uuid) }
            .disposeAfterTerminate(disposables)
            .subscribe()
    }

    override fun register(aggregate: SensorSessionController) {
        this.aggregate = aggregate
    }

    override fun updateRequests(requests: List<LocationProviderRequest>) {
        // Each request gets its own subscription; earlier subscriptions are not cancelled here.
        requests.forEach(::subscribe)
    }

    override fun unregister() {
        // Disposes the composite used for the request subscriptions; a CompositeDisposable stays
        // disposed afterwards.
        disposables.dispose()
    }

    private fun publish(location: Location) {
        addressSubject.onNext(location)
    }

    companion object
}
