/*
 * Keeps composable lambdas as fields of one object, so each lambda is created once and reused
 * rather than rebuilt on every recomposition. Two of them draw section headings as lazy-list item
 * content. A private preview lambda builds a sample ObdDetailState and passes it to
 * obdDetailLayout with a default Modifier and a no-op callback.
 */
package com.pelrano.selterix.ui.device.detail.obd

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.response.CarModel
import app.product4.ProductFirmware
import app.defaults.ThemeColors

/**
 * Because this is an object, its lambda fields are initialized once, on first access, and every
 * caller shares the same instances.
 */
object ObdComposableSingletons {

    /**
     * The LazyItemScope receiver lets this serve directly as the content of a lazy list item; it
     * draws the localized device-info heading in the theme's section-title style.
     */
    internal val deviceInfoTitleLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.device_setup_device_info_title),
            style = ThemeColors.typography.sectionTitle
        )
    }
    /**
     * This has the same shape and style as deviceInfoTitleLambda, and only the string resource
     * differs.
     */
    internal val connectedTitleLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.device_setup_connected_to_vehicle),
            style = ThemeColors.typography.sectionTitle
        )
    }

    // Sample state for previewing the OBD detail layout.
    private val previewLambda: @Composable () -> Unit = {
        val firmware = ProductFirmware("4.0", "")
        val deviceType = DeviceType.OBD_US
        val state = ObdDetailState(
            carDescription = "The best car",
            firmwareState = ObdDetailState.FirmwareState.Available(
                firmware,
                "",
                deviceType,
                "5.0"
            ),
            connectionState = ObdDetailState.ConnectionState.TemporarilyDisconnected(100_000L),
            vehicleDataState = ObdDetailState.VehicleDataState
                .LoadedUsDongle(
                    "JTECX3FJ7C5003457",
                    CarType.HYBRID_WITH_PLUG,
                    listOf(
                        CarType.HYBRID_WITH_PLUG,
                        CarType.ELECTRIC
                    )
                ),
            carModel = CarModel(model = "ca")
        )
        obdDetailLayout(state, Modifier, {})
    }
}
