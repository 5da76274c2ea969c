package app.di4

import navregistry.NavRegistrar
import org.koin.core.module.Module
import org.koin.dsl.module
import app.navigation2.DalteDorNavGraph

val module: Module = module {
    // One shared DalteDorNavGraph instance is registered as the NavRegistrar.
    single<NavRegistrar> { DalteDorNavGraph() }
}
