/*
 * Loads an image from a content URI at reduced size, corrects its EXIF rotation, and writes
 * bitmaps to files. decodeSampledBitmap first reads only the image bounds. It then picks a
 * power-of-two sample size with calculateInSampleSize, decodes, rotates by the EXIF orientation,
 * and scales so the shorter side matches the requested size. Any failure is logged and yields
 * null. Each intermediate bitmap is recycled once its replacement exists.
 */
package app.image.decode

import timber.log.Timber
import androidx.exifinterface.media.ExifInterface
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.min

object BitmapDownsampler {

    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        desiredMinDimension: Int,
    ): Int {
        var inSampleSize = 1
        val realMinDimension = min(options.outWidth, options.outHeight)

        // Doubles only while halving again keeps the shorter side at or above the target. For
        // example, with a short side of 4000 and a target of 900, 2000 and 1000 pass but 500
        // fails, giving 4.
        while (realMinDimension / (2 * inSampleSize) >= desiredMinDimension) {
            inSampleSize *= 2
        }

        return inSampleSize
    }

    fun decodeSampledBitmap(
        context: Context,
        uri: Uri,
        desiredMinDimension: Int,
    ): Bitmap? {
        val decodeOptions =
            BitmapFactory.Options().apply {
                // RGB_565 stores two bytes per pixel and has no alpha channel.
                inPreferredConfig = Bitmap.Config.RGB_565
            }

        val fileDescriptor =
            try {
                context.contentResolver.openFileDescriptor(uri, "r")
            } catch (exception: Exception) {
                Timber.e(exception)
                return null
            }

        if (fileDescriptor == null) {
            Timber.e(FileNotFoundException("Unable to read from uri: '$uri'"))
            return null
        }

        return try {
            fileDescriptor.use {
                decodeOptions.run {
                    // This bounds-only pass fills outWidth and outHeight without allocating any
                    // pixels.
                    inJustDecodeBounds = true
                    BitmapFactory.decodeFileDescriptor(it.fileDescriptor, null, decodeOptions)
                    inJustDecodeBounds = false
                    inSampleSize = calculateInSampleSize(decodeOptions, desiredMinDimension)
                }

                val bitmap = BitmapFactory.decodeFileDescriptor(it.fileDescriptor, null, decodeOptions)
                val exif = ExifInterface(it.fileDescriptor)
                val orientation = exif.getAttributeInt("Orientation", 0)
                // EXIF orientation values: 6 = rotate 90, 3 = rotate 180, 8 = rotate 270
                val rotationAngle = when (orientation) {
                    6 -> 90f
                    3 -> 180f
                    8 -> 270f
                    else -> 0f
                }
                // A failed decode gives null here, and the resulting exception is caught below,
                // turning into a null result.
                val rotatedBitmap = rotateBitmap(bitmap!!, rotationAngle)

                // Uses the full-size bounds rather than the sampled bitmap, and scaleToFit checks
                // the actual size again.
                val realMinDimension = min(decodeOptions.outWidth, decodeOptions.outHeight)
                if (realMinDimension <= desiredMinDimension) {
                    rotatedBitmap
                } else {
                    scaleToFit(rotatedBitmap, desiredMinDimension)
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            null
        }
    }

    private fun rotateBitmap(input: Bitmap, rotationAngle: Float): Bitmap {
        if (rotationAngle == 0f) {
            return input
        }

        val matrix = Matrix()
        matrix.postRotate(rotationAngle)
        val rotated = Bitmap.createBitmap(input, 0, 0, input.width, input.height, matrix, true)
        // The input is recycled, so it must not be used after a non-zero rotation.
        input.recycle()

        return rotated
    }

    private fun scaleToFit(input: Bitmap, desiredMinDimension: Int): Bitmap {
        val realMinDimension = min(input.width, input.height)

        if (realMinDimension <= desiredMinDimension) {
            return input
        }

        // Makes the shorter side equal the target. For example, 1000x1500 with a target of 900
        // gives a scale of 0.9 and a size of 900x1350.
        val scale: Float = desiredMinDimension.toFloat() / realMinDimension
        val width = (input.width * scale).toInt()
        val height = (input.height * scale).toInt()
        val scaled = Bitmap.createScaledBitmap(input, width, height, true)
        input.recycle()

        return scaled
    }

    @Throws(FileNotFoundException::class)
    fun saveBitmap(
        bitmap: Bitmap,
        destinationFile: File,
        format: Bitmap.CompressFormat,
        quality: Int,
    ) {
        // The stream is closed even if compress throws.
        destinationFile.outputStream().use {
            bitmap.compress(format, quality, it)
        }
    }

}
