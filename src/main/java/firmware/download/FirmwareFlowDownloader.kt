/*
 * Turns progress reports for url into a Flowable of Long values. On subscription, it registers an
 * adapter under url in the shared registry, and FirmwareDownloader unregisters that same key when
 * its download ends. withUrl must be set before subscribing. With LATEST backpressure, a slow
 * subscriber sees only the newest progress value.
 */
package firmware.download

import app.progress.ProgressListener
import app.progress.ProgressListenerRegistry
import app.rx.ErrorLoggingFlowable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter

internal class FirmwareFlowDownloader(
	private val progressListenerProvider: ProgressListenerRegistry,
) : ErrorLoggingFlowable<Long>() {

	internal lateinit var url: String

	override fun upstream(): Flowable<Long> {
		return Flowable.create(::emitDownload, BackpressureStrategy.LATEST)
	}

	fun withUrl(url: String): FirmwareFlowDownloader {
		this.url = url
		return this
	}

	private fun emitDownload(subscriber: FlowableEmitter<Long>) {
		val progressAdapter = ProgressAdapter(subscriber)
		// Nothing is emitted until the registry calls the adapter, so the stream stays open until
		// it reports progress.
		progressListenerProvider.register(progressAdapter, url)
	}

	private class ProgressAdapter(private val subscriber: FlowableEmitter<Long>) :
		ProgressListener {
		override fun onProgress(progress: Long) {
			subscriber.onNext(progress)
			// The whole file is read at 100, which ends the stream.
			if (progress == 100L) subscriber.onComplete()
		}
	}
}
