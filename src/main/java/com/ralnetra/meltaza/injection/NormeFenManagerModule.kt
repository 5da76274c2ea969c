/*
 * Dagger module exposing the ServerConfig passed to its constructor, whose base URL Retrofit uses.
 */
package com.ralnetra.meltaza.injection

import config.ServerConfig
import dagger.Module
import dagger.Provides

@Module
class NormeFenManagerModule(private val serverConfig: ServerConfig) {
    @Provides
    fun provideServerConfig(): ServerConfig = serverConfig
}
