/*
 * Draws a dashboard card whose background, header, thermometer and car picture all follow one
 * CarConnectionState, which is either disconnected or connected with an optional Cold, Normal or
 * Hot temperature and a moving state. carDashboardCard picks the background and gives its caller a
 * composable that renders the inner content with a chosen Modifier, so the caller decides where
 * that content sits within the card's Column. carDashboardCardContent places a weighted status
 * column (header plus thermometer) beside a fixed-size car picture. The state is only read; the
 * animated thermometer value is the only state held here.
 */
package app.car2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.R
import iconset.IconGroup
import app.defaults.ThemeColors
import app.icons.bluetoothOff
import app.icons.TemperatureHigh
import app.icons.temperatureLow
import app.icons.DashboardTemperatureNormal
import app.temperature.Celsius
import app.units.format.formatToUserCeilPreferredUnit

/**
 * Null, meaning no temperature reading, returns defaultColor. The thermometer passes Transparent
 * here so that no indicator shows, while the header keeps the normal content color.
 */
@Composable
private fun getContentColorByTemperatureState(
    temperatureState: CarConnectionState.Connected.Temperature?,
    defaultColor: Color = ThemeColors.colorScheme.normalContent
): Color = when (temperatureState) {
    is CarConnectionState.Connected.Temperature.Normal -> ThemeColors.colorScheme.normalContent
    is CarConnectionState.Connected.Temperature.Cold -> ThemeColors.colorScheme.coldContent
    is CarConnectionState.Connected.Temperature.Hot -> ThemeColors.colorScheme.alert
    null -> defaultColor
}

/**
 * The content lambda runs in the Column's scope and receives a composable taking a Modifier.
 * Calling that composable draws the card body, so the caller can place its own items around it; if
 * it is never called, only the colored column remains.
 */
@Composable
fun carDashboardCard(
    state: CarConnectionState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.(@Composable (Modifier) -> Unit) -> Unit
) {
    // A connected car with a null temperature gets the same background as Normal.
    val backgroundColor: Color = when (state) {
        is CarConnectionState.Disconnected -> ThemeColors.colorScheme.offlineBackground
        is CarConnectionState.Connected -> when (state.temperature) {
            is CarConnectionState.Connected.Temperature.Cold -> ThemeColors.colorScheme.coldBackground
            is CarConnectionState.Connected.Temperature.Hot -> ThemeColors.colorScheme.alertBackground
            is CarConnectionState.Connected.Temperature.Normal -> ThemeColors.colorScheme.normalBackground
            null -> ThemeColors.colorScheme.normalBackground
        }
    }
    // Column hands its ColumnScope to content as the receiver, and innerModifier goes straight to
    // carDashboardCardContent.
    Column(
        modifier = modifier.background(backgroundColor),
        content = { content { innerModifier -> carDashboardCardContent(state, innerModifier) } }
    )
}

/**
 * The picture is fixed at 110 by 186 dp, and the moving overlay is sized to the same 110 dp width
 * so it spans the car.
 */
@Composable
private fun carDashboardCardCar(
    modifier: Modifier,
    state: CarConnectionState
) {
    val carWidth = 110.dp
    Box(
        modifier = modifier.size(carWidth, 186.dp)
    ) {
        // Disconnected and a null temperature both reuse the normal car image.
        val carImageRes = when (state) {
            is CarConnectionState.Disconnected -> R.drawable.ic_car_normal
            is CarConnectionState.Connected -> when (state.temperature) {
                is CarConnectionState.Connected.Temperature.Normal -> R.drawable.ic_car_normal
                is CarConnectionState.Connected.Temperature.Cold -> R.drawable.ic_car_cold
                is CarConnectionState.Connected.Temperature.Hot -> R.drawable.ic_car_hot
                null -> R.drawable.ic_car_normal
            }
        }
        Image(
            painter = painterResource(id = carImageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // The overlay fades in only when the car is Connected and MOVING. STARTED, STOPPED,
        // UNKNOWN and Disconnected all hide it.
        AnimatedVisibility(
            visible = state is CarConnectionState.Connected && state.movingState == CarConnectionState.Connected.MovingState.MOVING,
            modifier = Modifier.align(Alignment.BottomCenter).width(carWidth),
            enter = fadeIn(),
            exit = fadeOut(),
            label = "Car card - movingState"
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_car_moving),
                contentDescription = null
            )
        }
    }
}

@Composable
private fun carDashboardCardContent(
    state: CarConnectionState,
    modifier: Modifier = Modifier
) {
    // The weighted Column takes whatever width is left beside the fixed-size car.
    Row(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
        ) {
            when (state) {
                is CarConnectionState.Connected -> topStatusConnectedContent(state)
                CarConnectionState.Disconnected -> topStatusOfflineContent()
            }
            // The thermometer sits 16 dp below whichever header was chosen above.
            carDashboardCardThermometer(state, Modifier.padding(top = 16.dp))
        }
        carDashboardCardCar(Modifier.padding(start = 16.dp, top = 16.dp), state)
    }
}

@Composable
private fun carDashboardCardThermometer(
    state: CarConnectionState,
    modifier: Modifier = Modifier
) {
    when (state) {
        is CarConnectionState.Connected -> {
            val celsius = state.temperature?.value
            // With a Transparent default, a connected car without a reading draws only the track
            // and ticks.
            val color = getContentColorByTemperatureState(state.temperature, Color.Transparent)
            drawThermometerCore(
                indicatorColor = color,
                trackColor = ThemeColors.colorScheme.thermometerTrack,
                textColor = ThemeColors.colorScheme.thermometerText,
                modifier = modifier,
                celsius = celsius
            )
        }
        // Offline, the track and labels use the disabled color, and celsius is null, so the
        // animation target falls to 0.
        CarConnectionState.Disconnected -> {
            val color = Color.Transparent
            drawThermometerCore(
                indicatorColor = color,
                trackColor = ThemeColors.colorScheme.disabled,
                textColor = ThemeColors.colorScheme.disabled,
                modifier = modifier,
                celsius = null
            )
        }
    }
}

/**
 * The default scale runs from 7 to 35 degrees Celsius, a span of 28. A null reading animates
 * toward 0, which lies below the minimum, so the indicator clamps to the start.
 */
@Composable
private fun drawThermometerCore(
    indicatorColor: Color,
    trackColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier,
    celsius: Celsius? = null,
    minTemperatureCelsius: Celsius = Celsius(7.0),
    maxTemperatureCelsius: Celsius = Celsius(35.0),
) {
    // The animation starts at the first target value and then eases toward each new reading, so x
    // below moves smoothly.
    val currentTemperature by animateFloatAsState(
        targetValue = celsius?.value?.toFloat() ?: 0f,
        label = "temperature"
    )
    Column(
        modifier = modifier
    ) {
        // This is pixels per dp. The stroke widths and offsets below are written in dp and
        // multiplied by it.
        val density: Float = LocalDensity.current.density
        // The height comes out at 22 dp. The width stays full, because size is applied inside the
        // width that fillMaxWidth has already fixed.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .size(22.dp)
        ) {
            val widthCanvas = size.width
            val heightCanvas = size.height
            val centerY = heightCanvas / 2
            val lineWidth = density * 2f
            val indicatorWidth = density * 4f
            val tickInset = density * 8f
            val indicatorRadius = indicatorWidth / 2
            // Ticks begin 4 dp from the center line, which is the track half-width plus the
            // indicator half-width. Example: a bottom tick spans centerY plus 5 dp to centerY plus
            // 10 dp, and its 1 dp round cap reaches 11 dp, exactly half the canvas height.
            val tickOffset = lineWidth + indicatorRadius

            // Short vertical tick starting at (x, y), going down for direction 1 and up for -1
            fun drawTick(x: Float, y: Float, direction: Float = 1f) {
                val halfLineWidth = lineWidth / 2
                drawLine(
                    color = trackColor,
                    start = Offset(x, y + (0f * density + halfLineWidth) * direction),
                    end = Offset(x, y + (5f * density + halfLineWidth) * direction),
                    strokeWidth = lineWidth,
                    cap = StrokeCap.Round
                )
            }

            // Tick marks below and above both ends of the scale
            val bottomTickY = centerY + tickOffset
            drawTick(tickInset, bottomTickY)
            // Both tick pairs sit 8 dp inside the left and right edges.
            val rightTickX = widthCanvas - tickInset
            drawTick(rightTickX, bottomTickY)
            val topTickY = centerY - tickOffset
            drawTick(tickInset, topTickY, -1f)
            drawTick(rightTickX, topTickY, -1f)

            // The track runs from indicatorRadius to width minus indicatorRadius, so its round
            // caps stay about 1 dp inside the edges.
            val trackEnd = widthCanvas - indicatorRadius
            drawLine(
                color = trackColor,
                start = Offset(indicatorRadius, centerY),
                end = Offset(widthCanvas.coerceAtMost(trackEnd), centerY),
                strokeWidth = lineWidth,
                cap = StrokeCap.Round
            )
            // currentTemperature is a Float and the Celsius values are Doubles, so the ratio below
            // is computed as a Double.
            val temperatureDiff = currentTemperature - minTemperatureCelsius.value
            val maxDiff = maxTemperatureCelsius.value - minTemperatureCelsius.value
            // The fraction is clamped to 0..1 and then scaled by trackEnd. Example: 21 degrees
            // gives (21 − 7) / 28 = 0.5, so x is half of trackEnd. A reading of 42 gives 1.25,
            // which clamps to 1.0, so x equals trackEnd.
            val x = (temperatureDiff / maxDiff).coerceIn(0.0, 1.0).toFloat() * trackEnd
            drawLine(
                color = indicatorColor,
                start = Offset(indicatorRadius, centerY),
                end = Offset(x, centerY),
                strokeWidth = indicatorWidth,
                cap = StrokeCap.Round
            )
        }
        // These labels always show the fixed scale bounds, not the current reading.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = formatToUserCeilPreferredUnit(minTemperatureCelsius.value),
                color = textColor,
                style = ThemeColors.typography.small
            )
            Text(
                text = formatToUserCeilPreferredUnit(maxTemperatureCelsius.value),
                color = textColor,
                style = ThemeColors.typography.small
            )
        }
    }
}

/**
 * The Row holds the icon, temperature and description. The moving-state text is a second Box child
 * pinned to the top-end corner, drawn over the Row's area.
 */
@Composable
private fun topStatusConnectedContent(
    state: CarConnectionState.Connected,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        Row {
            // The else branch covers both Normal and a null temperature.
            val icon = when (state.temperature) {
                is CarConnectionState.Connected.Temperature.Cold -> IconGroup.temperatureLow
                is CarConnectionState.Connected.Temperature.Hot -> IconGroup.TemperatureHigh
                else -> IconGroup.DashboardTemperatureNormal
            }
            val iconColor = getContentColorByTemperatureState(state.temperature)
            androidx.compose.material.Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(48.dp),
                tint = iconColor
            )
            Column(
                modifier = Modifier.padding(start = 4.dp)
            ) {
                // state.temperature?.value is a Celsius, and its own value is the number that gets
                // formatted. With no reading the text is "-".
                val temperatureStr = state.temperature?.value?.let { formatToUserCeilPreferredUnit(it.value) } ?: "-"
                Text(
                    text = temperatureStr,
                    color = getContentColorByTemperatureState(state.temperature),
                    style = ThemeColors.typography.headline
                )
                // An empty list falls back to the generic car string. Several descriptions are
                // joined with ", " and cut to one line with an ellipsis.
                val carDescription = if (state.carDescriptions.isEmpty()) stringResource(R.string.car) else state.carDescriptions.joinToString(", ")
                Text(
                    text = carDescription,
                    color = ThemeColors.colorScheme.secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeColors.typography.body
                )
            }
        }
        // The match covers all four MovingState values. UNKNOWN yields empty text, so nothing
        // appears in the corner.
        val movingState = when (state.movingState) {
            CarConnectionState.Connected.MovingState.UNKNOWN -> ""
            CarConnectionState.Connected.MovingState.MOVING -> stringResource(R.string.car_moving)
            CarConnectionState.Connected.MovingState.STARTED -> stringResource(R.string.car_started)
            CarConnectionState.Connected.MovingState.STOPPED -> stringResource(R.string.car_stopped)
        }
        Text(
            text = movingState,
            modifier = Modifier.align(Alignment.TopEnd),
            color = ThemeColors.colorScheme.secondaryText,
            style = ThemeColors.typography.body
        )
    }
}

/**
 * The offline header pairs an icon tinted with the alert color and offline text in the disabled
 * color.
 */
@Composable
private fun topStatusOfflineContent(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
    ) {
        androidx.compose.material.Icon(
            imageVector = IconGroup.bluetoothOff,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(48.dp),
            tint = ThemeColors.colorScheme.alert
        )
        Text(
            text = stringResource(R.string.offline),
            modifier = Modifier.padding(start = 4.dp),
            color = ThemeColors.colorScheme.disabled,
            style = ThemeColors.typography.headline
        )
    }
}
