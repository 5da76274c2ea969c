package com.pelrano.selterix.ui.main

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.account2.AccountRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashActivity
import config.SetupStep
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import usecase.CreateNewFamilyUseCase

/**
 * The start the main-screen tests share: a logged-in user with a new family and onboarding done,
 * on a phone with internet; SplashActivity routes on to [MainActivity], which is returned.
 */
internal object MainStart {

    fun main(): MainActivity {
        val app = AppHost.app()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        AppHost.logIn()
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }
        AppHost.onMain { AppHost.get<AccountRepository>().setOnboardingState(SetupStep.COMPLETE) }
        // The splash routes once the family check has answered: its start follows then.
        AppHost.launch(Intent(app, SplashActivity::class.java), follow = 0)
        var next: Intent? = null
        // On a loaded host the family check may take longer than one wait.
        for (i in 1..3) if (runCatching { AppHost.until { shadowOf(app).nextStartedActivity.also { next = it } != null } }.isSuccess) break
        val activity = AppHost.launch(next!!, follow = 0).get()
        check(activity is MainActivity) { "in front: ${activity.javaClass.name}" }
        return activity
    }

    /** Taps a bottom-bar item as the user does. */
    fun tab(main: MainActivity, section: MainPresenter.MainSection) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = section.value
    }
}
