/*
 * Returns a secret key for an alias from a named key store, reusing a stored secret-key entry when
 * one exists and otherwise generating a new key with the requested algorithm, size, block mode and
 * padding. getOrCreateSecretKey loads the store and inspects the alias, then either returns the
 * stored key or hands over to generateKey2. generateKey2 builds an encrypt-and-decrypt key spec
 * and asks the key generator of the same provider for a key.
 */
package app.keystore

import app.crypto.SecretKeyProvider
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties.PURPOSE_DECRYPT
import android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
import logging.Logger
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class KeyStoreKeyProvider : SecretKeyProvider {

    /**
     * Builds a key usable for both encryption and decryption. With the Android keystore provider
     * the generated key is kept in that store under keyAlias, so a later lookup of the same alias
     * finds it.
     */
    private fun generateKey2(
        keyAlias: String,
        algo: String,
        size: Int,
        blockMode: String,
        encrPadding: String,
        provider: String
    ): SecretKey =
        KeyGenerator.getInstance(algo, provider).run {
            init(
                KeyGenParameterSpec.Builder(keyAlias, PURPOSE_ENCRYPT or PURPOSE_DECRYPT)
                    .setBlockModes(blockMode)
                    .setEncryptionPaddings(encrPadding)
                    .setKeySize(size)
                    .build()
            )
            generateKey()
        }

    override fun getOrCreateSecretKey(
        keyAlias: String,
        algorithm: String,
        size: Int,
        blockMode: String,
        encryptionPadding: String,
        storeProvider: String
    ): SecretKey {
        KeyStore.getInstance(storeProvider).run {
            // A key store must be loaded before any query; passing null loads it without an input
            // stream or password.
            load(null)
            if (containsAlias(keyAlias)) {
                // The entry is read without a protection parameter. A stored entry of another
                // kind, or a null result, falls through to generating a fresh key under the same
                // alias.
                val entry = getEntry(keyAlias, null)
                if (entry != null) {
                    return when (entry) {
                        is KeyStore.SecretKeyEntry -> {
                            Logger.info("Reusing existing secret key for alias: $keyAlias")
                            entry.secretKey
                        }
                        else -> {
                            Logger.error("KeyStore entry for alias: $keyAlias is not a SecretKeyEntry (was: ${entry::class.java.simpleName})")
                            generateKey2(
                                keyAlias,
                                algorithm,
                                size,
                                blockMode,
                                encryptionPadding,
                                storeProvider
                            )
                        }
                    }
                } else {
                    Logger.error("KeyStore entry is null for alias: $keyAlias even though alias exists")
                    return generateKey2(
                        keyAlias,
                        algorithm,
                        size,
                        blockMode,
                        encryptionPadding,
                        storeProvider
                    )
                }
            } else {
                Logger.info("KeyStore entry does not exist for alias: $keyAlias, generating a new one")
                return generateKey2(
                    keyAlias,
                    algorithm,
                    size,
                    blockMode,
                    encryptionPadding,
                    storeProvider
                )
            }
        }
    }
}
