/*
 * Dagger module that builds AppResources from a given Context.
 */
package com.pelrano.selterix.tools.taste.injection.module

import J8.AppResources
import android.content.Context
import dagger.Module

@Module
class TasteModule {

    fun provideAppResources(context: Context): AppResources {
        return AppResources(context)
    }
}
