/*
 * Registers one shared KeyStoreKeyProvider as the SecretKeyProvider in a Koin module.
 */
package app.keystore

import app.crypto.SecretKeyProvider

import org.koin.dsl.module

object SecretKeyModule {
    @JvmStatic
    fun createModule() = module {
        single<SecretKeyProvider> {
            KeyStoreKeyProvider()
        }
    }

}
