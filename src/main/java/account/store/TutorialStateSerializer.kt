/*
 * Converts the tutorial-state proto to and from the bytes of the DataStore file. Parse failures
 * become CorruptionException so that the store's corruption handler can recover.
 */
package account.store

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import datastore.AccountSoothingDevicesDataStore
import java.io.InputStream
import java.io.OutputStream

object TutorialStateSerializer : Serializer<AccountSoothingDevicesDataStore> {
  /**
   * DataStore uses this value when no file exists yet, so every flag starts at its proto default.
   */
  override val defaultValue: AccountSoothingDevicesDataStore = TutorialStateDefaults.defaultTutorialState()

  override suspend fun readFrom(stream: InputStream): AccountSoothingDevicesDataStore {
    try {
      return AccountSoothingDevicesDataStore.parseFrom(stream)
    } catch (exception: InvalidProtocolBufferException) {
      // Wrapping the parse error lets DataStore run its corruption handler instead of passing the
      // raw protobuf error to callers.
      throw CorruptionException("Cannot read proto.", exception)
    }
  }

  override suspend fun writeTo(t: AccountSoothingDevicesDataStore, stream: OutputStream) {
    t.writeTo(stream)
  }
}
