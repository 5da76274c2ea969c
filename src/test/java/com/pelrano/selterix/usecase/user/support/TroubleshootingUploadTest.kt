package com.pelrano.selterix.usecase.user.support

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import account.dependant.UserManagerFlow
import app.di2.AccountModule
import app.di2.AppModule2
import app.di2.ConfigModule
import app.di2.ParserModule
import app.evrero.PresetJsonMapper
import app.family5.RelationshipConverter
import app.keystore.SecretKeyModule
import app.graphql.standInAccessToken
import app.resources.ResourceProvider
import app.rx2.AppConfig
import backup.DatabaseBackup
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.annotation.Config
import stubs.server.StandInServers
import java.io.File
import java.time.Clock

/** The support report: TroubleshootingUseCase asks the front API for upload URLs and puts the metadata and the database zip there. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class TroubleshootingUploadTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    // InjectionTarget reads the global Koin, so this one is started, as App starts it.
    private val app = run { stopKoin(); startKoin {
        androidContext(context)
        modules(
            ConfigModule.module(),
            AccountModule.accountModule(),
            SecretKeyModule.createModule(),
            ParserModule.createParserModule(),
            AppModule2.createModule(),
            // What the modules still kept out (CoreModule, ServiceModule, app/di6, AppModuleKt) register.
            module {
                single<Clock> { Clock.systemUTC() }
                single { PresetJsonMapper(Gson()) }
                single { RelationshipConverter() }
                // UserManagerFlow takes its one argument from the same graph through get().
                single { UserManagerFlow(get()) }
            },
        )
    } }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun reportIsUploadedToTheOfferedUrlsAndTheFolderRemoved() = runBlocking {
        // The interceptor adds this token to every request the Apollo client sends.
        val token = standInAccessToken("support@example.com")
        val apollo = ApolloClient.Builder()
            .okHttpClient(
                OkHttpClient.Builder()
                    .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
                    .build(),
            )
            .serverUrl(AppConfig().frontApiUrl())
            .build()
        // The last OkHttpClient has no Authorization interceptor, unlike the one inside apollo.
        // runBlocking keeps the test waiting until submitReport returns.
        val useCase = TroubleshootingUseCase(
            apollo, app.koin.get<DatabaseBackup>(), context.filesDir, Clock.systemUTC(),
            ResourceProvider(context), OkHttpClient(),
        )

        assertTrue(useCase.submitReport("support@example.com", "Clip alarm stays silent"))

        val uploaded = StandInServers.front.store.uploads.values.mapNotNull { it.bytes?.decodeToString() }
        // Matches the exact JSON fragment, including the space after the colon, so a change in the
        // metadata's formatting fails this check.
        assertTrue(uploaded.any { "\"userReport\": \"Clip alarm stays silent\"" in it })
        assertFalse(File(context.filesDir, "report").exists())
    }
}
