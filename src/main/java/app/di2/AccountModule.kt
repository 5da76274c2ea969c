/*
 * Registers two Koin singletons for account access: a ServerConfig and an InjectionTarget. The
 * ServerConfig is built from a String bound under the name accountApiUrl, plus the client id,
 * secret and name string resources. The InjectionTarget receives the application context and that
 * same ServerConfig instance from the container.
 */
package app.di2

import account.InjectionTarget
import auth.DefaultServerConfig
import config.ServerConfig
import com.pelrano.selterix.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

object AccountModule {
    fun accountModule(): Module = app.di2.accountModule()
}

fun accountModule(): Module = module {
    defineAccountBindings(this)
}
private fun defineAccountBindings(module: Module) {
    // Koin singles are created lazily on first resolution, so this declaration order does not
    // matter; the InjectionTarget single pulls ServerConfig back out of the container.
    module.single<ServerConfig> { provideAccountApiConfig(this, it) }
    module.single<InjectionTarget> { provideAccountRepository(this, it) }
}
private fun provideAccountApiConfig(
    scope: Scope,
    context: ParametersHolder,
): ServerConfig = run {
    val accountApiUrl = scope.get<String>(named("accountApiUrl"))
    DefaultServerConfig(
        context = scope.androidContext().applicationContext,
        apiBaseUrl = accountApiUrl,
        clientIdRes = R.string.config_client_id,
        clientSecretRes = R.string.config_client_secret,
        clientNameRes = R.string.config_client_name,
    )
}
private fun provideAccountRepository(
    scope: Scope,
    context: ParametersHolder,
): InjectionTarget = run {
    InjectionTarget(
        context = scope.androidContext().applicationContext,
        serverConfig = scope.get<ServerConfig>(),
    )
}
