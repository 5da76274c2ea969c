/*
 * Resolves the Android Application or Context by calling f on b_2 with the class and two nulls. A
 * Koin NoDefinitionFoundException is rethrown as KoinResolutionException, with a message pointing
 * to androidContext().
 */
package koin.android.ext

import android.app.Application
import android.content.Context
import errors.KoinResolutionException
import org.koin.core.error.NoDefinitionFoundException
import qi.b_2

public fun b_2.getApplication(): Application {
    return try {
        f(Application::class, null, null)
    } catch (e: NoDefinitionFoundException) {
        throw KoinResolutionException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}

public fun b_2.getContext(): Context {
    return try {
        f(Context::class, null, null)
    } catch (e: NoDefinitionFoundException) {
        throw KoinResolutionException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}
