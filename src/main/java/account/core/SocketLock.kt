/*
 * Provides a cross-process exclusive lock by binding an Android LocalServerSocket to a name; the
 * bind throws IOException while another holder has that name bound. runWithLock polls for the
 * socket until the timeout, runs the computation, then closes the socket. releaseSocket frees a
 * socket held by this instance.
 */
package account.core

import timber.log.Timber
import android.net.LocalServerSocket
import java.io.IOException

// Holding the local server socket bound to the name acts as an exclusive lock
class SocketLock(
    private val name: String
) {

    /**
     * Non-null only while this instance holds the lock.
     */
    @Volatile
    private var socket: LocalServerSocket? = null

    private fun openSocket() = synchronized(this) {
        if (socket != null) error("Lock is already locked.")
        LocalServerSocket(name).also {
            socket = it
        }
    }

    /**
     * Closing the socket unbinds the name, which releases the lock for other holders.
     */
    private inline fun <R> LocalServerSocket.use(block: () -> R): R = use(block) {
        this.close()
    }

    // Runs the block, then cleans up and releases the held socket
    private inline fun <T, R> T.use(block: () -> R, cleanup: (T) -> Unit): R {
        var exception: Throwable? = null
        try {
            return block()
        } catch (e: Throwable) {
            exception = e
            throw e
        } finally {
            // If the block failed, a cleanup failure is attached as suppressed so that the
            // original exception propagates.
            if (exception == null) {
                cleanup(this)
            } else {
                try {
                    cleanup(this)
                } catch (closeException: Throwable) {
                    exception.addSuppressed(closeException)
                }
            }
            // Cleared in every case, so the next runWithLock can open a new socket.
            socket = null
        }
    }

    fun releaseSocket() = synchronized(this) {
        socket?.close()
        socket = null
    }

    /**
     * Retries every 10 ms until the deadline; for example, a timeout of 50 gives about five
     * attempts. Returns null on timeout, or on interrupt after restoring the interrupt flag.
     */
    private fun sockedLock(timeout: Long) = synchronized(this) {
        val timeoutAt = System.currentTimeMillis() + timeout

        while (System.currentTimeMillis() < timeoutAt) {
            try {
                return@synchronized openSocket()
            } catch (exception: IOException) {
                Timber.w(exception)
                try {
                    Thread.sleep(10L)
                } catch (ignore: InterruptedException) {
                    Thread.currentThread().interrupt()
                    return@synchronized null
                }
            }
        }
        null
    }

    @Synchronized
    @Throws(IOException::class)
    fun runWithLock(timeout: Long, computation: () -> Any?): Any? {
        // A null from sockedLock becomes an IllegalStateException through checkNotNull.
        var nullable=  sockedLock(timeout)
        return checkNotNull(nullable) {
            "Socked lock wasn't freed after ${timeout}ms"
        }.use(computation)
    }
}
