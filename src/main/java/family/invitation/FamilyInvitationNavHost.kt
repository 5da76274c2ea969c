/*
 * Hosts the family-invitation flow: the host picks one of four start routes from the subtype of
 * the params it is given and registers a composable for each route. Two of the routes carry a
 * Parcelable params type. Their NavType adapters hold it in a Bundle as a Parcelable and in a
 * route string as URL-safe Base64 of marshalled parcel bytes. The screens themselves read the
 * host's params and get the host's back and continue-onboarding callbacks.
 */
package family.invitation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.BundleCompat
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.core.NavHost
import app.navigation.core.ParcelEncoder
import app.onboarding.invite.OnboardingInviteFamilyMemberScreen
import app.onboarding.invite.inviteFamilyMemberScreen
import family.invitation2.showScreen
import ui.family.detail.FamilyMemberDetailScreen
import kotlin.reflect.typeOf

@Composable
fun FamilyInvitationNavHost(
        modifier: Modifier = Modifier,
        params: FamilyMemberInvitationTypeParams,
        navController: NavHostController = rememberNavController(),
        onNavigateBack: () -> Unit,
        onContinueOnboarding: () -> Unit,
) {

    // The when has no else branch, so each params subtype must map to a route here; for example
    // ActiveInvitationType starts at FamilyMemberInvitationDetail, which shows showScreen.
    val startDestination: Any =
            when (params) {
                is FamilyMemberInvitationTypeParams.OnboardingInviteNewMemberType ->
                        OnboardingInviteNewFamilyMember
                is FamilyMemberInvitationTypeParams.InviteNewMemberType ->
                    InviteNewFamilyMember
                is FamilyMemberInvitationTypeParams.FamilyMemberDetailType ->
                    FamilyMemberDetail
                is FamilyMemberInvitationTypeParams.ActiveInvitationType ->
                    FamilyMemberInvitationDetail
            }

    NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = modifier
    ) {
        // The same params object is passed into the graph, so the screens below receive it
        // directly rather than reading it from the back stack entry.
        buildNavGraph(
                onContinueOnboarding = onContinueOnboarding,
                navController = navController,
                onNavigateBack = onNavigateBack,
                params = params
        )
    }
}

private fun NavGraphBuilder.buildNavGraph(
        onContinueOnboarding: () -> Unit,
        navController: NavHostController,
        onNavigateBack: () -> Unit,
        params: FamilyMemberInvitationTypeParams,
) {
    // onAddNextMember navigates to this same route, pushing a new copy onto the back stack for
    // each extra member, while onSkip leaves the flow through onContinueOnboarding.
    composable<OnboardingInviteNewFamilyMember> {
        OnboardingInviteFamilyMemberScreen(
                onSkip = onContinueOnboarding,
                onAddNextMember = { navController.navigate(OnboardingInviteNewFamilyMember) },
                modifier = Modifier.fillMaxSize(),
        )
    }

    composable<InviteNewFamilyMember> {
        // Back from this screen goes to the host's onNavigateBack, not to navController, so it
        // exits the whole flow instead of popping one entry.
        inviteFamilyMemberScreen(onNavigateBack = onNavigateBack, modifier = Modifier.fillMaxSize())
    }

// The typeMap tells navigation how to store a FamilyMemberDetailType value both in a Bundle and as
// a route string, since it is not a built-in argument type.
composable<FamilyMemberDetail>(
        typeMap = mapOf(
                typeOf<FamilyMemberInvitationTypeParams.FamilyMemberDetailType>() to object : NavType<FamilyMemberInvitationTypeParams.FamilyMemberDetailType>(isNullableAllowed = false) {
                    override fun put(bundle: Bundle, key: String, value: FamilyMemberInvitationTypeParams.FamilyMemberDetailType) {
                        // put and get are a pair: the value goes in as a Parcelable under the key
                        // and is read back with its class checked.
                        bundle.putParcelable(key, value)
                    }

                    override fun get(bundle: Bundle, key: String): FamilyMemberInvitationTypeParams.FamilyMemberDetailType {
                        // Because isNullableAllowed is false, a missing or mismatched entry throws
                        // IllegalArgumentException rather than returning null.
                        return BundleCompat.getParcelable(bundle, key, FamilyMemberInvitationTypeParams.FamilyMemberDetailType::class.java)
                                ?: throw IllegalArgumentException("Parcelable value for key '$key' not found in bundle")
                    }

                    override fun parseValue(value: String): FamilyMemberInvitationTypeParams.FamilyMemberDetailType {
                        // Blank input is rejected here, so Base64 decoding and unmarshalling only
                        // see non-empty text.
                        if (value.isBlank()) {
                            throw IllegalArgumentException("Cannot parse empty string as Parcelable")
                        }
                        // The text must be URL-safe Base64; malformed input makes Base64.decode
                        // throw IllegalArgumentException.
                        val bytes = Base64.decode(value, Base64.URL_SAFE)
                        val parcel = Parcel.obtain()
                        parcel.unmarshall(bytes, 0, bytes.size)
                        // unmarshall leaves the read position at the end of the copied bytes, so
                        // it must be reset to 0 or createFromParcel would read nothing.
                        parcel.setDataPosition(0)
                        // The Parcelable's CREATOR is looked up reflectively
                        val creator = FamilyMemberInvitationTypeParams.FamilyMemberDetailType::class.java
                                .getDeclaredField("CREATOR")
                                .get(null) as? Parcelable.Creator<*>
                                ?: throw IllegalArgumentException("Could not access CREATOR field in class " + FamilyMemberInvitationTypeParams.FamilyMemberDetailType::class.simpleName)
                        // createFromParcel reads the fields back in the order the class writes
                        // them, so the bytes must come from a parcel written by the same class.
                        val result = creator.createFromParcel(parcel) as FamilyMemberInvitationTypeParams.FamilyMemberDetailType?
                        parcel.recycle()
                        // The parcel is recycled before returning; if the creator produced null,
                        // the !! throws NullPointerException.
                        return result!!
                    }

                    // Whatever ParcelEncoder returns must be URL-safe Base64 of the marshalled
                    // parcel, or parseValue above cannot read it back.
                    override fun serializeAsValue(value: FamilyMemberInvitationTypeParams.FamilyMemberDetailType): String {
                        return ParcelEncoder.encodeParcelable(value)
                    }
                }
        )
) {
    // The cast matches because this route is chosen as start only when params is
    // FamilyMemberDetailType; any other subtype would throw ClassCastException.
    FamilyMemberDetailScreen(
            parameters = params as FamilyMemberInvitationTypeParams.FamilyMemberDetailType,
            modifier = Modifier.fillMaxSize(),
            onNavigateBack = onNavigateBack
    )
}

    // This uses the same NavType scheme as FamilyMemberDetail, for
    // ActiveInvitationType. The two copies are separate, so a change to the encoding must be made
    // in both.
    composable<FamilyMemberInvitationDetail>(
            typeMap = mapOf(
                    typeOf<FamilyMemberInvitationTypeParams.ActiveInvitationType>() to object : NavType<FamilyMemberInvitationTypeParams.ActiveInvitationType>(isNullableAllowed = false) {
                        override fun put(bundle: Bundle, key: String, value: FamilyMemberInvitationTypeParams.ActiveInvitationType) {
                            bundle.putParcelable(key, value)
                        }

                        // As above, a missing or mismatched Bundle entry throws instead of
                        // returning null.
                        override fun get(bundle: Bundle, key: String): FamilyMemberInvitationTypeParams.ActiveInvitationType {
                            return BundleCompat.getParcelable(bundle, key, FamilyMemberInvitationTypeParams.ActiveInvitationType::class.java)
                                    ?: throw IllegalArgumentException("Parcelable value for key '$key' not found in bundle")
                        }

                        override fun parseValue(value: String): FamilyMemberInvitationTypeParams.ActiveInvitationType {
                            if (value.isBlank()) {
                                throw IllegalArgumentException("Cannot parse empty string as Parcelable")
                            }
                            val bytes = Base64.decode(value, Base64.URL_SAFE)
                            val parcel = Parcel.obtain()
                            parcel.unmarshall(bytes, 0, bytes.size)
                            // Resetting to position 0 is required here for the same reason as in
                            // the FamilyMemberDetail adapter.
                            parcel.setDataPosition(0)
                            // The Parcelable's CREATOR is looked up reflectively
                            val creator = FamilyMemberInvitationTypeParams.ActiveInvitationType::class.java
                                    .getDeclaredField("CREATOR")
                                    .get(null) as? Parcelable.Creator<*>
                                    ?: throw IllegalArgumentException("Could not access CREATOR field in class " + FamilyMemberInvitationTypeParams.ActiveInvitationType::class.simpleName)
                            // The bytes must have been written by ActiveInvitationType's own
                            // parcel code.
                            val result = creator.createFromParcel(parcel) as FamilyMemberInvitationTypeParams.ActiveInvitationType?
                            parcel.recycle()
                            return result!!
                        }

                        override fun serializeAsValue(value: FamilyMemberInvitationTypeParams.ActiveInvitationType): String {
                            // The output must stay readable by parseValue above.
                            return ParcelEncoder.encodeParcelable(value)
                        }
                    }
            )
    ) {
        // params is cast to ActiveInvitationType, the subtype that selects this route as start.
        showScreen(
                parameters = params as FamilyMemberInvitationTypeParams.ActiveInvitationType,
                onNavigateBack = onNavigateBack,
                modifier = Modifier.fillMaxSize(),
        )
    }
}
