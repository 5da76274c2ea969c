/*
 * Stores images for each identifier in filesDir. saveImage downsamples and re-encodes a source Uri
 * into a file named identifier_millis, and deleteFilesExcept removes that identifier's other
 * files.
 */
package app.storage

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import app.image.decode.BitmapDownsampler
import java.io.File
import java.io.IOException
import java.time.Clock

class DeviceStorage(
  private val application: Application,
  private val filesDir: File,
  private val clock: Clock
) {

  private fun saveCompressedImage(uri: Uri, file: File) {
    // A null decode result becomes an IOException, so saveImage never returns a Uri for an
    // unwritten file.
    val bitmap = BitmapDownsampler.decodeSampledBitmap(application.applicationContext, uri, 2000)
      ?: throw IOException("Could not decode an image from $uri")
    BitmapDownsampler.saveBitmap(bitmap, file, Bitmap.CompressFormat.WEBP_LOSSY, 80)
  }

  fun deleteFilesExcept(identifier: String, uri: Uri?) {
    filesDir
      .listFiles()
      ?.filter { it.name.startsWith("${identifier}_") }
      ?.filter { uri != Uri.fromFile(it) }
      ?.forEach { it.delete() }
  }

  fun saveImage(identifier: String, source: Uri): Uri {
    // The clock.millis() suffix gives repeated saves for one identifier separate names, unless two
    // saves land in the same millisecond.
    val photoFile = File(filesDir, "${identifier}_${clock.millis()}.jpg")
    saveCompressedImage(source, photoFile)
    return Uri.fromFile(photoFile)
  }
}
