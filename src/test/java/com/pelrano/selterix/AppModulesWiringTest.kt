package com.pelrano.selterix

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.error.NoParameterFoundException

/**
 * The start: Robolectric creates the real App, which starts Firebase, WorkManager and Koin with every
 * module of its list (main process), and every definition of the root scope resolves. (The launcher's
 * route for a new user is in ui/intro/IntroFromStartTest.)
 */
@RunWith(AndroidJUnit4::class)
class AppModulesWiringTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun tearDown() = AppHost.stop()

    @OptIn(KoinInternalApi::class)
    @Test
    fun `every definition of App's modules resolves`() {
        AppHost.app()
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
        val faults = mutableListOf<String>()
        for (definition in definitions) {
            val name = "${definition.primaryType.qualifiedName}${definition.qualifier?.let { " ($it)" } ?: ""}"
            try {
                koin.get<Any>(definition.primaryType, definition.qualifier)
            } catch (error: Throwable) {
                val root = generateSequence(error) { it.cause }.last()
                when {
                    // Workers and view models with arguments get their parameters from their callers.
                    root is NoParameterFoundException || root is DefinitionParameterException -> Unit
                    // viewModelOf/worker constructors take their screen's or worker's *Parameters/*Params from parametersOf.
                    root is NoDefinitionFoundException &&
                        Regex("type '[\\w.]+Param(eter)?s(\\$\\w+)?'").containsMatchIn(root.message.orEmpty()) -> Unit
                    else -> faults += "$name: ${root.javaClass.simpleName}: ${root.message}"
                }
            }
        }
        println("Resolved ${definitions.size - faults.size} of ${definitions.size} definitions")
        faults.forEach { println("FAULT: $it") }
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }
}
