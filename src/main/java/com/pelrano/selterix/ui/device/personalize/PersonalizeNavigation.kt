/*
 * Defines the closed set of navigation outcomes for personalization: open a URL, complete,
 * dismiss, or one of four product setup steps that each carry setup parameters, so a `when` over
 * it can cover every case.
 */
package com.pelrano.selterix.ui.device.personalize

import com.pelrano.selterix.data.model.ui.ProductSetupParameters

sealed interface PersonalizeNavigation {
    data class Browser(val url: String): PersonalizeNavigation
    object Complete: PersonalizeNavigation
    object Dismiss: PersonalizeNavigation
    /**
     * The base's parameters are private, so callers read them through each subclass's own public
     * property, which passes the same object up.
     */
    sealed class ProductSetupAction(private val productSetupParameters: ProductSetupParameters): PersonalizeNavigation {
        data class DiscoverEvreRo(val productSetupParameters: ProductSetupParameters): ProductSetupAction(productSetupParameters)
        data class SpokenNotificationSetting(val productSetupParameters: ProductSetupParameters): ProductSetupAction(productSetupParameters)
        data class PermissionCheckAndDiscoverEvreRo(val productSetupParameters: ProductSetupParameters): ProductSetupAction(productSetupParameters)
        data class EvreRoTutorial(val productSetupParameters: ProductSetupParameters): ProductSetupAction(productSetupParameters)
    }
}
