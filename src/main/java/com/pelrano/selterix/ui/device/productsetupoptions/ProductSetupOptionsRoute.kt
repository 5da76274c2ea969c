package com.pelrano.selterix.ui.device.productsetupoptions

import tracking2.SceneBase

/** The setup options screen as a tracking scene; its route string is the scene key. */
sealed interface ProductSetupOptionsRoute : SceneBase {
    data object DeviceSelectorScreen : ProductSetupOptionsRoute {
        override val key: String = "device-selector"
    }
}
