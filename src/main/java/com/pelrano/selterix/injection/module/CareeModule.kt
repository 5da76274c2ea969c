/*
 * Provides the server configuration and the NormeFenManager that depends on it. The configuration
 * combines two named API URL strings, bound elsewhere, with client credential string resource ids.
 */
package com.pelrano.selterix.injection.module

import caree.NormeFenManager
import serverconfig.ServerConfig
import serverconfig.ServerConfigImpl
import android.content.Context
import com.pelrano.selterix.R
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class CareeModule {
    @Provides
    fun provideNormeFenManager(
        context: Context,
        iServerConfig: ServerConfig
    ) = NormeFenManager(context, iServerConfig)

    /**
     * Passes R.string resource ids, which are Ints, rather than the resolved text, so
     * ServerConfigImpl receives the Context needed to look them up.
     */
    @Provides
    fun provideServerConfig(
        context: Context,
        @Named("accountApiUrl") accountApiUrl: String,
        @Named("frontApiUrl") frontApiUrl: String
    ): ServerConfig {
        return ServerConfigImpl(
            context,
            accountApiUrl,
            frontApiUrl,
            R.string.config_client_id,
            R.string.config_client_secret,
            R.string.config_client_name,
        )
    }
}
