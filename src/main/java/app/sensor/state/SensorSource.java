/*
 * Contract for a sensor data source: fetch, subscribe and load take a Continuation and return
 * Object, so callers run them as coroutine calls, while observe returns a Flow instead.
 */
package app.sensor.state;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface SensorSource {
	Object fetch(Continuation continuation);

	Object subscribe(
		CacheKey key,
		SensorUpdateRequest request,
		Function1 onInvalid,
		Function2 block,
		Function1 onComplete,
		Continuation continuation
	);

	Flow observe(
		CacheKey key,
		SensorStateRequest request,
		Function1 onInvalid,
		Function2 block,
		Function0 onComplete
	);

	Object load(CacheKey key, Continuation continuation);
}
