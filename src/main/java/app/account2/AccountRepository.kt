/*
 * Persists app settings in a proto DataStore and exposes account operations. Every settings read
 * and write goes through readAndTransform, transformDataOn or updateData, which forward to a
 * ProtoDataStoreClient wrapping the same DataStore. So each setter is a builder transform, and
 * each getter maps a Settings snapshot, falling back to null or a locale default when a field is
 * unset. Account creation turns the callback-based subscribe of normeFenManager into an RxJava
 * Single, while fetch and observe map their results through accountParser.from. The Mixpanel
 * identity is read or generated under a mutex, so concurrent first calls persist a single id.
 */
package app.account2

import meltaza.model.Account2
import androidx.datastore.core.DataStore
import app.extension.toProtoTemperatureUnit
import app.extension.toTemperatureUnit
import app.identity.UuidGenerator
import com.pelrano.selterix.data.model.response.Account
import com.pelrano.selterix.data.model.ui.UserFeedback
import com.pelrano.selterix.data.parser.AccountParser
import config.SetupStep
import config.TemperatureUnit
import datastore.Settings
import family.FamilyId
import java.time.OffsetDateTime
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import account.InjectionTarget
import app.account2.AccountCallback
import proto.datastore.ProtoDataStoreClient
import proto.datastore.SettingsStore
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Settings do app persistidas no DataStore, mais acesso à conta do usuário.
 *
 * - preferência de [TemperatureUnit] (Celsius/Fahrenheit; default por região)
 * - [SetupStep] do onboarding
 * - caches: e-mail do usuário, último upload do FCM token e último family_id observado
 * - identidade de Mixpanel (UUID gerado localmente)
 * - rascunho de troubleshooting
 * - flag de Mixpanel
 * - conclusão do tutorial do Google Assistant
 */
class AccountRepository(
    private val uuidGenerator: UuidGenerator,
    private val accountParser: AccountParser,
    private val normeFenManager: InjectionTarget,
    private val dataStore: DataStore<Settings>,
) : SettingsStore<Settings, Settings.Builder> {

    /**
     * All overridden SettingsStore methods forward here, so within this class the DataStore is
     * reached only through this client.
     */
    private val delegate = ProtoDataStoreClient<Settings, Settings.Builder>(dataStore)

    /**
     * Guards only ensureMixpanelIdentity within this instance; another AccountRepository over the
     * same DataStore would have its own mutex.
     */
    private val mixpanelMutex = Mutex()

    suspend fun clearTroubleshootingDraft() = updateData { it.clearUserTroubleshootingReportDraft() }

    /**
     * Writes the argument into the userEmail field, which readFcmToken reads back; the Mixpanel
     * uuid is stored separately by storeMixpanelId.
     */
    suspend fun setUserEmail(mixpanelId: String) = updateData {
        it.setUserEmail(mixpanelId)
    }

    suspend fun setTroubleshootingDraft(subject: String) = updateData {
        it.setUserTroubleshootingReportDraft(subject)
    }

    /**
     * Returns the troubleshooting draft; an unset field yields the proto default, so there is no
     * null case here.
     */
    suspend fun readSettingsSnapshot(): String = readAndTransform { it.userTroubleshootingReportDraft }

    /**
     * Reads the Mixpanel uuid, checking hasUuid so an unset field gives null rather than a
     * default, which lets ensureMixpanelIdentity tell that no id was ever stored.
     */
    private suspend fun readUserEmail(): String? = readAndTransform {
        if (it.mixpanel.hasUuid()) it.mixpanel.uuid else null
    }

    suspend fun readUserFlag(): Boolean = readAndTransform { it.isGoogleAssistantTutorialCompleted }

    override suspend fun updateData(
        context: CoroutineDispatcher,
        transform: suspend (Settings.Builder) -> Settings.Builder,
    ) = delegate.updateData(context, transform)

    override fun <T> transformDataOn(
        dispatcher: CoroutineDispatcher,
        transform: suspend (Settings) -> T,
    ): Flow<T> = delegate.transformDataOn(dispatcher, transform)

    override suspend fun <T> readAndTransform(
        context: CoroutineDispatcher,
        transform: suspend (Settings) -> T,
    ): T = delegate.readAndTransform(context, transform)

    suspend fun readUserFeedback(): UserFeedback = readAndTransform {
        UserFeedback.fromProto(it.userFeedback)
    }

    /**
     * Reads and writes inside one updateData transform, so the caller's transform sees the
     * feedback as stored at write time, not a value read earlier by readUserFeedback.
     */
    suspend fun updateUserFeedback(transform: (UserFeedback) -> UserFeedback) = updateData {
        it.setUserFeedback(transform(UserFeedback.fromProto(it.userFeedback)).toProto())
    }

    /**
     * distinctUntilChanged compares successive FamilyId values with equals, so writes to other
     * settings that leave this field unchanged emit nothing downstream.
     */
    fun observeCacheFamilyId(): Flow<FamilyId?> =
        transformDataOn { settings ->
            if (settings.hasCacheFamilyId()) {
                FamilyId(settings.cacheFamilyId)
            } else {
                null
            }
        }.distinctUntilChanged()

    suspend fun setOnboardingState(step: SetupStep) {
        updateData { it.setOnboardingState(step.code) }
    }

    /**
     * Returns the userEmail field written by setUserEmail, or null when it was never set or was
     * cleared by clearAccount.
     */
    suspend fun readFcmToken(): String? = readAndTransform {
        if (it.hasUserEmail()) it.userEmail else null
    }

    suspend fun setFcmTokenUploadedAt(timestamp: OffsetDateTime) = updateData {
        it.setFcmTokenUploadedAt(timestamp.toString())
    }

    suspend fun clearFcmTokenUploadedAt() = updateData { it.clearFcmTokenUploadedAt() }

    /**
     * The value is stored with OffsetDateTime.toString, so parse reads it back; an unset field
     * yields null, and a malformed stored string makes parse throw.
     */
    suspend fun readFcmTokenUploadedAt(): OffsetDateTime? = readAndTransform { settings ->
        settings.fcmTokenUploadedAt
            .takeIf { settings.hasFcmTokenUploadedAt() }
            ?.let { OffsetDateTime.parse(it) }
    }

    /**
     * With no stored unit, the answer comes from the device locale on every read, e.g. country
     * "US" gives FAHRENHEIT and "BR" gives CELSIUS; a locale change alters the result until
     * setTemperatureUnit stores a choice.
     */
    suspend fun readTemperatureUnit(): TemperatureUnit = readAndTransform {
        if (it.hasTemperatureUnit()) it.temperatureUnit.toTemperatureUnit() else detectLocaleTemperatureUnit()
    }

    fun observeTemperatureUnit(): Flow<TemperatureUnit> = transformDataOn {
        if (it.hasTemperatureUnit()) it.temperatureUnit.toTemperatureUnit() else detectLocaleTemperatureUnit()
    }

    suspend fun setTemperatureUnit(temperatureUnit: TemperatureUnit) = updateData {
        it.setTemperatureUnit(temperatureUnit.toProtoTemperatureUnit())
    }

    /**
     * The Single is cold: each subscriber triggers a new normeFenManager.subscribe call, and
     * disposing it closes that subscription.
     */
    fun createAccount(
        firstName: String,
        lastName: String,
        countryCode: String,
    ): Single<Account> = Single.create {
        subscribeOnTo(
            firstName = firstName,
            lastName = lastName,
            countryCode = countryCode,
            emitter = it,
        )
    }

    /**
     * Clears every field, including the Mixpanel uuid, so the next ensureMixpanelIdentity
     * generates a fresh one.
     */
    suspend fun clearAccount() = updateData { it.clear() }

    private fun subscribeOnTo(
        firstName: String,
        lastName: String,
        countryCode: String,
        emitter: SingleEmitter<Account>,
    ) {
        val subscription = normeFenManager.subscribe(
            firstName,
            lastName,
            countryCode,
            object : AccountCallback {
                override fun onError(error: Throwable) {
                    // Skipping a disposed emitter keeps a late error from being routed to RxJava's
                    // global error handler.
                    if (!emitter.isDisposed) {
                        emitter.onError(error)
                    }
                }

                override fun onSuccess(account: Account2) {
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(accountParser.from(account))
                    }
                }
            },
        )

        // fecha a assinatura quando o Single é descartado
        emitter.setCancellable(subscription::close)
    }

    /**
     * Uses the same parser as createAccount, so every account path returns the same Account type.
     */
    suspend fun fetchAccount(): Account = accountParser.from(normeFenManager.getAccount())

    fun observeAccount(): Flow<Account> = normeFenManager.observeAccount().map(accountParser::from)

    /**
     * Retorna o id de Mixpanel salvo; se não houver, gera um UUID local e o persiste.
     * O Mutex evita que chamadas concorrentes gerem e gravem dois ids diferentes.
     */
    suspend fun ensureMixpanelIdentity(): String = mixpanelMutex.withLock {
        val existingIdentity = readUserEmail()
        if (existingIdentity != null) {
            existingIdentity
        } else {
            // The id is persisted before the lock is released, so a caller waiting on the mutex
            // reads it via readUserEmail instead of generating another.
            uuidGenerator.generate().toString().also { storeMixpanelId(it) }
        }
    }

    /**
     * single requires exactly one SetupStep whose code equals the stored onboardingState; no match
     * or several matches throw, so a value not written by setOnboardingState fails here.
     */
    suspend fun findRegionByCode(): SetupStep =
        readAndTransform { settings -> SetupStep.entries.single { it.code == settings.onboardingState } }

    /**
     * null clears cacheFamilyId, making observeCacheFamilyId emit null; any other string is stored
     * and surfaces as FamilyId(value).
     */
    suspend fun setAccountIdentifier(value: String?) = updateData {
        if (value == null) {
            it.clearCacheFamilyId()
        } else {
            it.setCacheFamilyId(value)
        }
    }

    suspend fun setMixpanelOptedOut() = updateData {
        // Copies the existing mixpanel message and changes only userDetailsResendNeeded, keeping
        // the stored uuid.
        it.setMixpanel(it.mixpanel.toBuilder().setUserDetailsResendNeeded(false).build())
    }

    suspend fun setGoogleAssistantTutorialCompleted() = updateData { it.setIsGoogleAssistantTutorialCompleted(true) }

    /**
     * Uses the same copy-and-replace pattern: only uuid changes, and the other Mixpanel fields are
     * kept.
     */
    private suspend fun storeMixpanelId(value: String) = updateData {
        it.setMixpanel(it.mixpanel.toBuilder().setUuid(value).build())
    }

    /**
     * Default sem preferência salva: EUA/Libéria/Myanmar usam °F; resto do mundo, °C.
     */
    private fun detectLocaleTemperatureUnit(): TemperatureUnit =
        when (Locale.getDefault().country) {
            "US", "LR", "MM" -> TemperatureUnit.FAHRENHEIT
            else -> TemperatureUnit.CELSIUS
        }
}
