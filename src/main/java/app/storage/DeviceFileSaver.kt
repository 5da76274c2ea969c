/*
 * Copies an image by delegating to DeviceStorage.saveImage, with the arguments swapped into its
 * order, and returns the stored file's Uri.
 */
package app.storage

import android.net.Uri

class DeviceFileSaver(private val deviceStorage: DeviceStorage) {
  fun copyImage(sourceUri: Uri, identifier: String): Uri {
    return deviceStorage.saveImage(identifier, sourceUri)
  }
}
