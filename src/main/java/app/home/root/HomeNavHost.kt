/*
 * Builds the home navigation graph with three typed routes: the home screen, the BeldaZa screen
 * and a child-detail screen. Events from each screen's callbackHandler become either a
 * navController call that stays inside this graph or a call to one of the lambdas passed in, so
 * the caller handles every destination outside it. The child-detail route carries a
 * ChildDetailParameters argument, which ParcelableNavType turns into a route string and back into
 * an object when the entry opens.
 */
package app.home.root

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.BundleCompat
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.navigation.core.NavHost
import app.navigation.core.ParcelEncoder
import childdetail.ChildDetailParameters
import childdetail.ChildDetailScreen
import beldaza.BeldaZaEvent
import beldaza.BeldaZaScreen
import org.koin.androidx.compose.koinViewModel
import kotlin.reflect.typeOf
import evrero.EvreRoIdentifier
import family.AccountProfile
import family.DependantProfile

/**
 * Each lambda parameter is called when a screen event leaves this graph, and onInviteFamilyMember
 * and onOpenContactSupportLink each serve two screens. By default the navController is one
 * remembered across recompositions.
 */
@Composable
fun HomeNavHost(
    onAddProduct: () -> Unit,
    onChooseCarName: () -> Unit,
    onGoToShop: (productName: String) -> Unit,
    onGoToGoogleShortcutsTutorial: () -> Unit,
    onGoToNeedHelpForAddSeatForObd: () -> Unit,
    onGoToEvreRoPlayer: (EvreRoIdentifier) -> Unit,
    onInviteFamilyMember: () -> Unit,
    onGoToAddObdOnly: () -> Unit,
    onOpenContactSupportLink: (category: String) -> Unit,
    onOpenMonthlyChecklist: () -> Unit,
    onGoToFamilyMemberInvitationDetail: (unactivatedMember: DependantProfile) -> Unit,
    onGoToJoinAnotherFamily: () -> Unit,
    onGoToUserProfile: () -> Unit,
    onGotoFamilyMemberDetail: (member: AccountProfile) -> Unit,
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController()
) {
    // Home is the first entry on the back stack, so popping back from BeldaZa returns to it.
    NavHost(
        navController = navController,
        startDestination = HomeDestination.Home,
        modifier = modifier
    ) {
        composable<HomeDestination.Home> {
            // This local hides the function's modifier parameter, so the screen always gets a
            // full-size modifier and only the host gets the caller's.
            val modifier = Modifier.fillMaxSize()
            val viewModel = koinViewModel<HomeViewModel>()
            HomeScreen(
                callbackHandler = { callback ->
                    when (callback) {
                        HomeNavTarget.AddProduct -> onAddProduct()
                        HomeNavTarget.ChooseCarName -> onChooseCarName()
                        is HomeNavTarget.GoToShop -> onGoToShop(callback.productName)
                        // Of the Home events, only this one stays inside this graph, and every
                        // other one goes to the caller.
                        HomeNavTarget.GoToBeldaZa -> navController.navigate(BeldaZa)
                        HomeNavTarget.GoToGoogleShortcutsTutorial -> onGoToGoogleShortcutsTutorial()
                        HomeNavTarget.GoToNeedHelpForAddSeatForObd -> onGoToNeedHelpForAddSeatForObd()
                        is HomeNavTarget.GoToEvreRoPlayer -> onGoToEvreRoPlayer(callback.startingUrl)
                        HomeNavTarget.InviteFamilyMember -> onInviteFamilyMember()
                        HomeNavTarget.GoToAddObdOnly -> onGoToAddObdOnly()
                        is HomeNavTarget.OpenContactSupportLink -> onOpenContactSupportLink(callback.category)
                        HomeNavTarget.ShowMonthlyChecklist -> onOpenMonthlyChecklist()
                    }
                },
                modifier = modifier,
                viewModel = viewModel
            )
        }

        composable<BeldaZa> {
            val modifier = Modifier.fillMaxSize()
            BeldaZaScreen(
                callbackHandler = { callback: BeldaZaEvent ->
                    when (callback) {
                        // AddChildProfile passes a null childProfileId, while
                        // GoToChildProfileDetail below passes the event's id, and both set
                        // isInitialFamilySetup to false.
                        BeldaZaEvent.AddChildProfile -> navController.navigate(ChildDetail(childDetailParameters = ChildDetailParameters(childProfileId = null, isInitialFamilySetup = false)))
                        BeldaZaEvent.AddFamilyMember -> onInviteFamilyMember()
                        // This returns to the entry below BeldaZa on the back stack, which is Home
                        // when BeldaZa was opened from it.
                        BeldaZaEvent.GoBack -> navController.popBackStack()
                        is BeldaZaEvent.GoToChildProfileDetail -> navController.navigate(ChildDetail(childDetailParameters = ChildDetailParameters(childProfileId = callback.childProfileId, isInitialFamilySetup = false)))
                        is BeldaZaEvent.GoToFamilyMemberInvitationDetail -> onGoToFamilyMemberInvitationDetail(callback.invitation)
                        BeldaZaEvent.GoToJoinAnotherFamily -> onGoToJoinAnotherFamily()
                        BeldaZaEvent.GoToUserProfile -> onGoToUserProfile()
                        is BeldaZaEvent.GotoFamilyMemberDetail -> onGotoFamilyMemberDetail(callback.familyMember)
                    }
                },
                modifier = modifier
            )
        }

        // ChildDetailParameters is a custom class, so without this typeMap the route's argument
        // would have no NavType to turn it into a string and back.
        composable<ChildDetail>(
            typeMap = mapOf(typeOf<ChildDetailParameters>() to ParcelableNavType())
        ) {
            // toRoute rebuilds the ChildDetail route from the entry's arguments, and it uses
            // ParcelableNavType for the parameters field.
            val params = it.toRoute<ChildDetail>()
            ChildDetailScreen(
                parameters = params.childDetailParameters,
                onBack = { navController.popBackStack() },
                onOpenContactSupportLink = onOpenContactSupportLink
            )
        }
    }
}

/**
 * Passing false marks the argument as non-nullable. The type is declared over Parcelable, but get
 * and parseValue build only ChildDetailParameters, so it fits only that argument.
 */
private class ParcelableNavType : NavType<Parcelable>(false) {
    /**
     * This throws instead of returning null when the key yields no ChildDetailParameters.
     */
    override fun get(bundle: Bundle, key: String): Parcelable? =
        BundleCompat.getParcelable(bundle, key, ChildDetailParameters::class.java)
            ?: throw IllegalArgumentException("Parcelable value for key '$key' not found in bundle")

    // Decodes a URL-safe Base64 string into a parcel and rebuilds the value through its CREATOR
    override fun parseValue(value: String): Parcelable {
        if (value.isBlank()) {
            throw IllegalArgumentException("Cannot parse empty string as Parcelable")
        }
        // The input must use the URL-safe alphabet, so ParcelEncoder has to produce the same form
        // for a value to survive the round trip.
        val decodedBytes = Base64.decode(value, Base64.URL_SAFE)
        val parcel = Parcel.obtain()
        parcel.unmarshall(decodedBytes, 0, decodedBytes.size)
        // unmarshall leaves the read position at the end of the data, so without rewinding
        // createFromParcel would start reading there.
        parcel.setDataPosition(0)
        // CREATOR is a static field, which is why get is called with null and no instance.
        val creatorField = ChildDetailParameters::class.java.getDeclaredField("CREATOR")
        val creator = creatorField.get(null) as? Parcelable.Creator<*>
            ?: throw IllegalArgumentException("Could not access CREATOR field in class ${ChildDetailParameters::class.simpleName}")
        val result = creator.createFromParcel(parcel) as Parcelable?
        parcel.recycle()
        // The non-null assertion throws if the creator returns null.
        return result!!
    }

    /**
     * get later reads the value back under the same key.
     */
    override fun put(bundle: Bundle, key: String, value: Parcelable) {
        bundle.putParcelable(key, value)
    }

    override fun serializeAsValue(value: Parcelable): String = ParcelEncoder.encodeParcelable(value)
}
