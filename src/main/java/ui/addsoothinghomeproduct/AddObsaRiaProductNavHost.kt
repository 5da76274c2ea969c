/*
 * Builds the navigation graph for adding a home product: the add-device flow comes first, then a
 * permissions screen, then a discover screen, then a tutorial. The Discover and Permissions routes
 * carry a ProductSlug and an optional ChildProfileId. Custom NavTypes store these as parcels in
 * bundles and turn route strings back into objects by decoding URL-safe Base64. Leaving the
 * permissions screen removes it from the back stack, so going back from Discover skips it. The
 * shared AddObsaRiaProductParameters feed each route its product slug, product class or onboarding
 * flag.
 */
package ui.addsoothinghomeproduct

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.BundleCompat
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import analytics.events2.TutorialScenes.TutorialScene
import app.navigation.core.NavHost
import app.navigation.core.ParcelEncoder
import app.permission.PermissionRequester
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import garvenex.nav.addDeviceFlow
import family.ChildProfileId
import org.koin.compose.koinInject
import app.prerequisites3.ContentRenderer
import evrero.EvreRoNavigator
import tracking3.TrackingEffect
import ui.child.list.AddDeviceFlow
import ui.child.list.ChildrenListParameters
import kotlin.reflect.typeOf

/**
 * Hosts the whole flow on the given controller; navigator and renderer default to Koin-injected
 * instances so callers normally pass only the callbacks.
 */
@Composable
internal fun AddObsaRiaProductNavHost(
    navController: NavHostController,
    onBack: () -> Unit,
    parameters: AddObsaRiaProductParameters,
    openLink: (url: String) -> Unit,
    continueToDashboard: () -> Unit,
    openHelp: () -> Unit,
    modifier: Modifier = Modifier,
    evreRoNavigator: EvreRoNavigator = koinInject(),
    permissionContent: ContentRenderer = koinInject(),
) {
    // The start destination wraps the product and onboarding flag, so the add-device flow opens
    // already scoped to this product.
    NavHost(
        navController = navController,
        startDestination = AddDeviceFlow(
            parameters = ChildrenListParameters.AddDeviceFlow(
                product = parameters.product,
                isOnboarding = parameters.isOnboarding,
            )
        ),
        modifier = modifier,
    ) {
        // Both exits of the add-device flow lead to Permissions; Discover and Tutorial are reached
        // only from later screens.
        addDiscoverAndPermissionRoutes(navController, parameters, onBack, openLink)
        addDiscoverRoute(
            navController = navController,
            evreRoNavigator = evreRoNavigator,
            parameters = parameters,
            openLink = openLink,
            continueToDashboard = continueToDashboard,
            openHelp = openHelp,
        )
        // Permissions must be registered in this graph because both add-device callbacks navigate
        // to it by type.
        addPermissionRoute(permissionContent, navController, openLink)
        addTutorialRoute(
            evreRoNavigator = evreRoNavigator,
            parameters = parameters,
            openHelp = openHelp,
        )
    }
}

private fun NavGraphBuilder.addDiscoverAndPermissionRoutes(
    navController: NavController,
    parameters: AddObsaRiaProductParameters,
    onBack: () -> Unit,
    openLink: (url: String) -> Unit,
) {
    // After a profile is saved, its id is forwarded to Permissions; the callback's second argument
    // is ignored.
    addDeviceFlow(
        onProfileSaved = { childProfileId, _ ->
            navController.navigate(
                Permissions(
                    productSlug = parameters.product.slug,
                    childProfileId = childProfileId,
                )
            )
        },
        navController = navController,
        openLink = openLink,
        onBack = onBack,
        onDeviceChosen = { navigateToChildProfile(navController, parameters, it) }
    )
}

/**
 * Navigates to Permissions with a null childProfileId, so the Discover screen reached from this
 * path receives no profile id.
 */
private fun navigateToChildProfile(
    navController: NavController,
    parameters: AddObsaRiaProductParameters,
    it: Boolean
) {
    navController.navigate(
        Permissions(
            productSlug = parameters.product.slug,
            childProfileId = null,
        )
    )
}

/**
 * Discover needs explicit NavTypes because ProductSlug and ChildProfileId are Parcelable types,
 * not types the route serializer handles on its own.
 */
private fun NavGraphBuilder.addDiscoverRoute(
    navController: NavController,
    evreRoNavigator: EvreRoNavigator,
    parameters: AddObsaRiaProductParameters,
    openLink: (url: String) -> Unit,
    continueToDashboard: () -> Unit,
    openHelp: () -> Unit,
) {
    // Route arguments are carried as Base64-encoded parcels.
    composable<Discover>(
        typeMap = mapOf(
            typeOf<ChildProfileId?>() to object : NavType<ChildProfileId?>(isNullableAllowed = true) {
                // Puts the parcel straight into the bundle; a null value is stored as null, which
                // the nullable NavType permits.
                override fun put(bundle: Bundle, key: String, value: ChildProfileId?) {
                    bundle.putParcelable(key, value)
                }

                // Null becomes the empty string, and parseValue maps a blank string back to null,
                // so a missing profile id survives the round trip.
                override fun serializeAsValue(value: ChildProfileId?): String =
                    if (value == null) "" else ParcelEncoder.encodeParcelable(value)

                // Returns null when the key is absent or holds null, matching the nullable route
                // field.
                override fun get(bundle: Bundle, key: String): ChildProfileId? =
                    BundleCompat.getParcelable(bundle, key, ChildProfileId::class.java)

                // Rebuilds the object from its string form: decode bytes, load them into a fresh
                // Parcel, then let the class's CREATOR read it.
                override fun parseValue(value: String): ChildProfileId? {
                    if (value.isBlank()) return null
                    // URL_SAFE decoding must match how ParcelEncoder produced the string; a
                    // different alphabet would garble '-' and '_' characters.
                    val bytes = Base64.decode(value, Base64.URL_SAFE)
                    val parcel = Parcel.obtain()
                    parcel.unmarshall(bytes, 0, bytes.size)
                    // unmarshall leaves the read position at the end of the data, so without
                    // rewinding to 0 the creator would read nothing valid.
                    parcel.setDataPosition(0)
                    @Suppress("UNCHECKED_CAST")
                    val creator = ChildProfileId::class.java.getDeclaredField("CREATOR").get(null)
                        as? Parcelable.Creator<ChildProfileId>
                        ?: throw IllegalArgumentException(
                            "Could not access CREATOR field in class ${ChildProfileId::class.simpleName}"
                        )
                    val parcelable = creator.createFromParcel(parcel)
                    // The Parcel came from the shared pool via obtain, so it is handed back once
                    // the object has been read out.
                    parcel.recycle()
                    return parcelable
                }
            },
            typeOf<ProductSlug>() to object : NavType<ProductSlug>(isNullableAllowed = false) {
                override fun put(bundle: Bundle, key: String, value: ProductSlug) {
                    bundle.putParcelable(key, value)
                }

                override fun serializeAsValue(value: ProductSlug): String = ParcelEncoder.encodeParcelable(value)

                // A missing slug fails fast with IllegalArgumentException naming the key, instead
                // of passing null into non-null code.
                override fun get(bundle: Bundle, key: String): ProductSlug =
                    requireNotNull(BundleCompat.getParcelable(bundle, key, ProductSlug::class.java)) {
                        "Parcelable value for key '$key' not found in bundle"
                    }

                // Unlike ChildProfileId, a blank string has no null meaning here and is rejected
                // outright.
                override fun parseValue(value: String): ProductSlug {
                    if (value.isBlank()) {
                        throw IllegalArgumentException("Cannot parse empty string as Parcelable")
                    }
                    val bytes = Base64.decode(value, Base64.URL_SAFE)
                    val parcel = Parcel.obtain()
                    parcel.unmarshall(bytes, 0, bytes.size)
                    parcel.setDataPosition(0)
                    @Suppress("UNCHECKED_CAST")
                    val creator = ProductSlug::class.java.getDeclaredField("CREATOR").get(null)
                        as? Parcelable.Creator<ProductSlug>
                        ?: throw IllegalArgumentException(
                            "Could not access CREATOR field in class ${ProductSlug::class.simpleName}"
                        )
                    val parcelable = creator.createFromParcel(parcel)
                    parcel.recycle()
                    return parcelable
                }
            },
        )
    ) { navBackStackEntry ->
        val discoverProduct = navBackStackEntry.toRoute<Discover>()
        // Passes the unwrapped slug and profile values; back pops this entry, and the final
        // callback opens the Tutorial route.
        evreRoNavigator.showDiscoverObsaRiaProduct(
            discoverProduct.productSlug.value,
            parameters.productClass,
            discoverProduct.childProfileId?.value,
            navController::popBackStack,
            continueToDashboard,
            openHelp,
            openLink,
            { navController.navigate(Tutorial) },
        )
    }
}


/**
 * Repeats the same two NavTypes because each typed route needs its own typeMap for its ProductSlug
 * and ChildProfileId fields.
 */
private fun NavGraphBuilder.addPermissionRoute(
    permissionContent: ContentRenderer,
    navController: NavController,
    openLink: (url: String) -> Unit,
) = composable<Permissions>(
    typeMap = mapOf(
        typeOf<ChildProfileId?>() to object : NavType<ChildProfileId?>(isNullableAllowed = true) {
            override fun put(bundle: Bundle, key: String, value: ChildProfileId?) {
                bundle.putParcelable(key, value)
            }

            override fun serializeAsValue(value: ChildProfileId?): String =
                if (value == null) "" else ParcelEncoder.encodeParcelable(value)

            override fun get(bundle: Bundle, key: String): ChildProfileId? =
                BundleCompat.getParcelable(bundle, key, ChildProfileId::class.java)

            // Same decoding as Discover: blank means no profile id, otherwise decode, rewind, and
            // read through CREATOR.
            override fun parseValue(value: String): ChildProfileId? {
                if (value.isBlank()) return null
                val bytes = Base64.decode(value, Base64.URL_SAFE)
                val parcel = Parcel.obtain()
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                @Suppress("UNCHECKED_CAST")
                val creator = ChildProfileId::class.java.getDeclaredField("CREATOR").get(null)
                    as? Parcelable.Creator<ChildProfileId>
                    ?: throw IllegalArgumentException(
                        "Could not access CREATOR field in class ${ChildProfileId::class.simpleName}"
                    )
                val parcelable = creator.createFromParcel(parcel)
                parcel.recycle()
                return parcelable
            }
        },
        typeOf<ProductSlug>() to object : NavType<ProductSlug>(isNullableAllowed = false) {
            override fun put(bundle: Bundle, key: String, value: ProductSlug) {
                bundle.putParcelable(key, value)
            }

            override fun serializeAsValue(value: ProductSlug): String = ParcelEncoder.encodeParcelable(value)

            override fun get(bundle: Bundle, key: String): ProductSlug =
                requireNotNull(BundleCompat.getParcelable(bundle, key, ProductSlug::class.java)) {
                    "Parcelable value for key '$key' not found in bundle"
                }

            // Blank input throws because the route cannot exist without a product slug.
            override fun parseValue(value: String): ProductSlug {
                if (value.isBlank()) {
                    throw IllegalArgumentException("Cannot parse empty string as Parcelable")
                }
                val bytes = Base64.decode(value, Base64.URL_SAFE)
                val parcel = Parcel.obtain()
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                @Suppress("UNCHECKED_CAST")
                val creator = ProductSlug::class.java.getDeclaredField("CREATOR").get(null)
                    as? Parcelable.Creator<ProductSlug>
                    ?: throw IllegalArgumentException(
                        "Could not access CREATOR field in class ${ProductSlug::class.simpleName}"
                    )
                val parcelable = creator.createFromParcel(parcel)
                parcel.recycle()
                return parcelable
            }
        },
    )
) {
    // Reads back the slug and optional profile id that the add-device callbacks placed in the
    // route.
    val permissions = it.toRoute<Permissions>()
    val prerequisites = ObsaRiaPrerequisites
    val context = LocalContext.current
    val permissionRequester: PermissionRequester = koinInject()
    // Continuing forwards both arguments unchanged to Discover and pops Permissions inclusively,
    // so back from Discover never lands on this screen again.
    val onContinue = {
        navController.navigate(
            Discover(permissions.productSlug, permissions.childProfileId),
            NavOptions.Builder().setPopUpTo(permissions, inclusive = true).build()
        )
    }
    // Skip this screen when the prerequisites are already met.
    LaunchedEffect(Unit) {
        // Runs once when the route enters composition; if the current status is already among the
        // prerequisites, the user is sent on to Discover without interacting.
        val initialStatus = permissionRequester.checkStatus(context)
        if (prerequisites.contains(initialStatus)) {
            onContinue()
        }
    }
    // The renderer gets the same onContinue, so a manual continue and the automatic skip leave the
    // back stack in the same state.
    permissionContent.render(
        Modifier.fillMaxWidth(),
        prerequisites,
        openLink,
        onContinue,
        navController::navigateUp
    )
}

/**
 * Tutorial takes no route arguments; it draws everything from the shared parameters.
 */
private fun NavGraphBuilder.addTutorialRoute(
    evreRoNavigator: EvreRoNavigator,
    parameters: AddObsaRiaProductParameters,
    openHelp: () -> Unit,
) {
    composable<Tutorial> {
        // The third argument is passed as null.
        evreRoNavigator.showObsaRiaProductTutorial(parameters.productClass, openHelp, null)
        // Reports which tutorial scene was shown, derived from the product class.
        TrackingEffect(parameters.productClass.toTutorialProduct())
    }
}

/**
 * Maps each supported product class to its analytics tutorial scene; the when is exhaustive, so a
 * new ProductClass value forces an update here.
 */
private fun ProductClass.toTutorialProduct(): TutorialScene {
    return when (this) {
        ProductClass.SWING -> TutorialScene.SwingTutorial.INSTANCE
        ProductClass.BASSINET -> TutorialScene.BassinetTutorial.INSTANCE
        ProductClass.PLAYARD -> TutorialScene.PlayardTutorial.INSTANCE
        ProductClass.ROCKER -> TutorialScene.RockerTutorial.INSTANCE
        // SEAT throws IllegalStateException, so reaching the Tutorial route with a SEAT product
        // class fails when that route is composed.
        ProductClass.SEAT -> error("SEAT is not supported on home products tutorial.")
    }
}
