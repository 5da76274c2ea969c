/*
 * Converts the account proto to and from bytes for DataStore. The CipherStreamCodec base is
 * constructed with the given secret key.
 */
package login.account

import androidx.datastore.core.CorruptionException
import app.crypto.CipherStreamCodec
import java.io.InputStream
import java.io.OutputStream
import javax.crypto.SecretKey
import proto.LoginKitAccountDataStore

internal class AccountSerializer(
    secretKey: SecretKey
) : CipherStreamCodec<LoginKitAccountDataStore>(secretKey) {

    override val defaultValue: LoginKitAccountDataStore = AccountDefaults.getDefaultAccount()

    override fun serialize(
        value: LoginKitAccountDataStore,
        output: OutputStream
    ) = value.writeTo(output)

    /**
     * Any parse failure becomes a CorruptionException. The store's ReplaceFileCorruptionHandler
     * answers it by substituting the default account.
     */
    override fun deserialize(
        input: InputStream
    ): LoginKitAccountDataStore = try {
        LoginKitAccountDataStore.parseFrom(input)
    } catch (exception: Exception) {
        throw CorruptionException(
            message = "Cannot read proto.",
            cause = exception
        )
    }

}
