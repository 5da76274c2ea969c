package coroutine.cache

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

public fun create(): AtomicReference<Any?> {
  return AtomicReference<Any?>(null)
}

/**
 * The value of the entry currently held, or null when there is none.
 */
public val AtomicReference<Any?>.value: Any?
  get() = (get() as CacheEntry<*>?)?.value

/**
 * Stores a new entry built by [block], cancelling and awaiting the job of the previous entry,
 * then runs [action] on the new value and clears the entry again if it is still the current one.
 */
public suspend fun <T, R> AtomicReference<Any?>.withCachedValue(
  block: (scope: CoroutineScope) -> T,
  action: suspend (data: T) -> R,
): R {
  return coroutineScope {
    // This is the job of this coroutineScope. A later call cancels it, which stops both the scope
    // handed to block and the running action.
    val job: Job? = this.coroutineContext.job
    val entry: CacheEntry<T> = CacheEntry(
      job = job,
      value = block(this),
    )
    // The swap happens before cancelling, so a concurrent call sees this entry. The previous
    // caller's job is then cancelled and awaited, so its action has ended before this action
    // starts.
    val previous: CacheEntry<*>? = getAndSet(entry) as CacheEntry<*>?
    previous?.job?.cancelAndJoin()
    try {
      action(entry.value)
    } finally {
      // The entry is cleared only if it is still the current one, so an entry stored by a later
      // call is not wiped.
      compareAndSet(entry, null)
    }
  }
}

private class CacheEntry<T>(
  val job: Job?,
  val value: T,
)
