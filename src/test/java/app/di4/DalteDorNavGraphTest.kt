/*
 * Starts Koin with the app module, takes its NavRegistrar and builds a graph on a
 * NavHostController that has only the Compose navigator added. The featured graph is added under
 * the ScreenDestinations start destination, after which the current route must be the featured
 * root. Navigating to the components destination and then popping back must move between the two
 * routes. Both routes are compared as full class-name strings, so renaming or moving those
 * destination classes changes what is expected here.
 */
package app.di4

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.daltedor.NavRegistrar
import app.navigation2.FeaturedComponentsDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config

/** The DalteDor navigator from the app's module opens at the featured root and reaches the components screen. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class DalteDorNavGraphTest {
    /**
     * stopKoin runs after each test, so the next startKoin does not meet an already started global
     * context.
     */
    @After fun tearDown() = stopKoin()

    @Test
    fun featuredGraphStartsAtRootAndOpensComponents() {
        val registrar = startKoin { modules(DependencyModulesKt.createModule()) }.koin.get<NavRegistrar>()
        val navController = NavHostController(ApplicationProvider.getApplicationContext<Context>())
        // Compose destinations can be added to a graph only after this navigator is registered, so
        // it comes before the graph is set.
        navController.navigatorProvider.addNavigator(ComposeNavigator())

        navController.graph = navController.createGraph(startDestination = NavRegistrar.ScreenDestinations) {
            registrar.featuredNavGraph(navController, this) { }
        }
        assertEquals(
            "com.pelrano.selterix.feature.daltedor.impl.ui.navigation.DalteDorDestination.Featured.Root",
            navController.currentDestination?.route,
        )

        navController.navigate(FeaturedComponentsDestination.INSTANCE)
        assertEquals(
            "com.pelrano.selterix.feature.daltedor.impl.ui.navigation.DalteDorDestination.Featured.Components",
            navController.currentDestination?.route,
        )
        // The components screen's back action pops to the root.
        navController.popBackStack()
        assertEquals(
            "com.pelrano.selterix.feature.daltedor.impl.ui.navigation.DalteDorDestination.Featured.Root",
            navController.currentDestination?.route,
        )
    }
}
