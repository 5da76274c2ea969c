package app.di4

import app.daltedor.NavRegistrar
import org.koin.core.module.Module
import org.koin.dsl.module
import app.navigation2.DefaultDalteDorNavigator

val module: Module = module {
    // One shared DefaultDalteDorNavigator instance is registered as the NavRegistrar.
    single<NavRegistrar> { DefaultDalteDorNavigator() }
}
