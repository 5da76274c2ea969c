/*
 * Downloads a firmware archive from url into the app's files directory and emits that File once.
 * withUrl must be called before subscribing, because url is lateinit and is read during the
 * download. On success or on error, the progress listener registered under that url is
 * unregistered.
 */
package firmware.download

import android.content.Context
import app.download.FileDownloader
import app.progress.ProgressListenerRegistry
import app.rx.ErrorLoggingObservable
import io.reactivex.rxjava3.core.Observable
import java.io.File

internal class FirmwareDownloader(
	private val context: Context,
	private val downloaderWithProgress: FileDownloader,
	private val progressListenerProvider: ProgressListenerRegistry,
) : ErrorLoggingObservable<File>() {

	internal lateinit var url: String

	override fun upstream(): Observable<File> {
		return Observable.fromCallable { downloadToFile() }
			.doOnNext(::notifyListener)
			.doOnError { progressListenerProvider.unregister(url) }
	}

	fun withUrl(url: String): FirmwareDownloader {
		this.url = url
		return this
	}

	private fun downloadToFile(): File {
		val fwDirectory = context.filesDir
		// Every download writes to the same fixed path.
		val file = File(fwDirectory, "fw.zip")
		downloaderWithProgress.download(url, file)
		return file
	}

	private fun notifyListener(file: File) {
		progressListenerProvider.unregister(url)
	}
}
