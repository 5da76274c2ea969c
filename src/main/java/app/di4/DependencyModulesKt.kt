/*
 * Builds a Koin module that includes the package's navigator registration module.
 */
package app.di4

import org.koin.core.module.Module
import org.koin.dsl.module

object DependencyModulesKt {
    fun createModule(): Module = app.di4.createModule()
}

fun createModule(): Module = module {
    includes(module)
}
