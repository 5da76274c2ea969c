package app.crypto

import android.security.keystore.KeyProperties
import javax.crypto.SecretKey

/**
 * Hands out secret keys kept under an alias, creating a key the first time its alias is asked for.
 */
interface SecretKeyProvider {

    fun getOrCreateSecretKey(
        keyAlias: String,
        algorithm: String,
        size: Int,
        blockMode: String,
        encryptionPadding: String,
        storeProvider: String,
    ): SecretKey

    /**
     * The AES-256 key for [CipherStreamCodec]'s default AES/GCM/NoPadding, in the Android keystore.
     */
    fun secretKey(keyName: String): SecretKey = getOrCreateSecretKey(
        keyAlias = keyName,
        algorithm = KeyProperties.KEY_ALGORITHM_AES,
        size = 256,
        blockMode = KeyProperties.BLOCK_MODE_GCM,
        encryptionPadding = KeyProperties.ENCRYPTION_PADDING_NONE,
        storeProvider = "AndroidKeyStore",
    )
}
