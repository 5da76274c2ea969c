/*
 * Hosts the Compose family-invitation flow inside an activity. The invitation type arrives as a
 * parcelable extra that createIntent writes and readParams reads under the same key. The tracker
 * resolved from the activity's Koin scope is handed to the composition through
 * LocalTrackerProvider. The nav host's two callbacks either just finish this screen or open the
 * children list and then finish.
 */
package com.pelrano.selterix.ui.family

import tracking2.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.base.BaseActivity
import com.pelrano.selterix.ui.childrenlist.ChildrenListActivity
import app.extension.getRequiredParcelableExtra
import family.invitation.FamilyInvitationNavHost
import family.invitation.FamilyMemberInvitationTypeParams
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import theme.AppTheme
import tracking3.LocalTrackerProvider
import tracking3.TrackerProvider

class InviteFamilyMemberActivity : BaseActivity(), AndroidScopeComponent {

    override val scope: Scope by activityScope()

    private val viewModel: AnalyticsTracker by scope.inject()

    /**
     * Resolved once, on first access, which happens inside the content block set in onCreate after
     * the intent is available.
     */
    private val params: FamilyMemberInvitationTypeParams by lazy {
        readParams()
    }

    private fun readParams(): FamilyMemberInvitationTypeParams {
        return intent.getRequiredParcelableExtra(
            "family_member_invitation_type",
            FamilyMemberInvitationTypeParams::class.java
        )
    }

    private fun finishActivity() {
        finish()
    }

    private fun openChildrenList() {
        // Finishing after the start removes this screen from the back stack, so backing out of the
        // children list does not land back in the invitation flow.
        startActivity(ChildrenListActivity.createIntent(this, true))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme {
                // Every composable under the nav host reads the same TrackerProvider, built around
                // the scope-injected viewModel.
                CompositionLocalProvider(LocalTrackerProvider provides TrackerProvider(viewModel)) {
                    FamilyInvitationNavHost(
                        params = params,
                        onNavigateBack = ::finishActivity,
                        onContinueOnboarding = ::openChildrenList
                    )
                }
            }
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            params: FamilyMemberInvitationTypeParams
        ) = Intent(context, InviteFamilyMemberActivity::class.java).also {
            // The key must stay identical to the one in readParams, or the params cannot be read
            // back.
            it.putExtra("family_member_invitation_type", params)
        }
    }
}
