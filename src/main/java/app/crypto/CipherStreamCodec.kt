/*
 * Base class for DataStore serializers that encrypt their content with a secret key, using AES/GCM
 * by default. writeTo stores the cipher's IV in plain form, followed by the encrypted bytes that
 * the subclass's serialize writes. readFrom reads ivLength bytes of IV, rebuilds the parameters
 * through parameterSpecsGenerator, and lets deserialize read from the decrypting stream. Both run
 * on the IO dispatcher.
 */
package app.crypto

import androidx.datastore.core.Serializer
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal abstract class CipherStreamCodec<T>(
    private val secretKey: SecretKey,
    private val transformation: String = "AES/GCM/NoPadding",
    private val ivLength: Int = 12,
    private val parameterSpecsGenerator: (ByteArray) -> AlgorithmParameterSpec = GcmParamSpecs.gcmParamsFactory
) : Serializer<T> {

    // Writes the generated IV in plain form ahead of the encrypted payload.
    override suspend fun writeTo(t: T, output: OutputStream) = withContext(Dispatchers.IO) {
        val cipher = Cipher.getInstance(transformation)
        // No parameters are passed, so the cipher makes a new IV for each write; its length must
        // equal ivLength, or readFrom will split the stream in the wrong place.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        output.write(cipher.iv)
        // Closing the cipher stream finishes the cipher, which writes the GCM tag, and also closes
        // output.
        CipherOutputStream(output, cipher).use { serialize(t, it) }
    }

    // Reads the IV prefix first, then decrypts the rest of the stream.
    override suspend fun readFrom(input: InputStream): T = withContext(Dispatchers.IO) {
        val iv = ByteArray(ivLength)
        input.read(iv)
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, parameterSpecsGenerator(iv))
        CipherInputStream(input, cipher).use { deserialize(it) }
    }

    @Throws(IOException::class)
    protected abstract fun serialize(value: T, stream: OutputStream)

    @Throws(IOException::class)
    protected abstract fun deserialize(stream: InputStream): T
}
