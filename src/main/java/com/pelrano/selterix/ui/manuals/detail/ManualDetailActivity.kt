/*
 * Full-screen activity that shows the Compose manual detail screen for one manual. createIntent
 * packs the ManualDetailParameters into the intent under a fixed key. onCreate sets up
 * edge-to-edge drawing and hands those parameters, read lazily from the intent, to
 * ManualDetailScreen. It also exposes a Koin scope tied to the activity.
 */
package com.pelrano.selterix.ui.manuals.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import app.extension.requireParcelableExtra
import app.ui.manual.ManualDetailParameters
import app.ui.manual.ManualDetailScreen
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import theme.AppTheme

class ManualDetailActivity : ComponentActivity(), AndroidScopeComponent {

    companion object {
        /**
         * The extra key must match the one read in readParametersFromIntent, or the detail screen
         * cannot get its parameters.
         */
        fun createIntent(context: Context, parameters: ManualDetailParameters): Intent {
            val intent = Intent(context, ManualDetailActivity::class.java)
            intent.putExtra("manual_detail_parameters", parameters)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content draws under the system bars, so the screen modifier below adds systemBarsPadding
        // to keep it clear of them.
        enableEdgeToEdge()

        setContent {
            AppTheme {
                // onBack calls finish, so the back action on the screen closes this activity.
                ManualDetailScreen(
                    parameters = parameters,
                    onBack = ::finish,
                    modifier = Modifier.systemBarsPadding()
                )
            }
        }
    }

    // Koin scope bound to this activity
    override val scope: Scope by activityScope()

    /**
     * Read from the intent on first access, during composition inside onCreate, then reused on
     * later recompositions.
     */
    private val parameters: ManualDetailParameters by lazy { readParametersFromIntent() }

    private fun readParametersFromIntent(): ManualDetailParameters {
        return intent.requireParcelableExtra("manual_detail_parameters", ManualDetailParameters::class.java)
    }
}
