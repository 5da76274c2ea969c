/*
 * Renders one dashboard card for a SeatbeltStatus, with a battery level shown alongside it. The
 * public composable asks five private helpers for the card's look: container tint, icon tint,
 * icon, title colour and state text. Each helper is an exhaustive when over the status. It then
 * hands the container colour and the status's isAlert flag to DashboardCardWithBattery. The
 * helpers share no state, so every value is derived again from the status on each recomposition.
 */
package app.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.calraZoBuckled
import app.icons.calraZoUnbuckled
import iconset.IconGroup
import app.icons.TemperatureHighCircle
import app.icons.temperatureLowCircle
import app.theme.AppTheme
import app.ui.card.LevelState
import app.ui.card.DashboardCardDefaults
import app.ui.card.DashboardCardWithBattery
import com.pelrano.selterix.feature.selterix.widget.R

/**
 * Draws a 48dp icon, the fixed card title and a state line inside the battery card, and forwards
 * taps to onClick. For example, UNBUCKLED_DRIVING gives error container and icon tints, the
 * unbuckled icon, primary title colour and the driving-specific state text.
 */
@Composable
fun CalraZoDashboardCard(
    calraZoCardState: SeatbeltStatus,
    batteryStatus: LevelState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The container tint and icon tint come from parallel tables. A status given a new container
    // colour usually needs a matching change in getCalraZoIconTintForState.
    val containerTint: Color = getCalraZoContainerTintForState(calraZoCardState)
    val iconTint: Color = getCalraZoIconTintForState(calraZoCardState)
    val icon: ImageVector = getCalraZoIcon(calraZoCardState)
    // These arguments are positional, so their order must match the parameter order of
    // DashboardCardWithBattery. The content lambda after them supplies the card body.
    DashboardCardWithBattery(
        onClick,
        batteryStatus,
        modifier,
        DashboardCardDefaults.dashboardCardColors(containerTint),
        calraZoCardState.isAlert,
    ) {
        // The null content description leaves the icon out of accessibility output. The two texts
        // below carry the meaning.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = iconTint,
        )
        // The title is limited to one line and ends in an ellipsis when too long. Only its colour
        // depends on the state.
        Text(
            text = stringResource(R.string.dashboard_selterix_calrazo_card_name),
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            color = getCalraZoContainerTextColorForState(calraZoCardState),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.cardTitle,
        )
        // The state line sets no maxLines, so long translations wrap instead of being cut off.
        Text(
            text = getCalraZoTextForState(calraZoCardState),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.cardSubtitle,
        )
    }
}

/**
 * The when has no else branch, so a new SeatbeltStatus case will not compile until it is mapped
 * here and in the other four helpers.
 */
@Composable
private fun getCalraZoTextForState(calraZoCardState: SeatbeltStatus): String =
    when (calraZoCardState) {
        SeatbeltStatus.UNREACHABLE ->
            stringResource(R.string.dashboard_selterix_calrazo_card_state_unreached)
        SeatbeltStatus.ANOTHER_PHONE_CONNECTED ->
            stringResource(R.string.dashboard_selterix_calrazo_card_state_another_phone_connected)
        SeatbeltStatus.UNBUCKLED ->
            stringResource(R.string.dashboard_selterix_calrazo_card_state_unbuckled)
        // Shares its string with UNBUCKLED, so the two states differ on the card only by tint
        // (warning versus caution).
        SeatbeltStatus.UNBUCKLED_NOT_DRIVING ->
            stringResource(R.string.dashboard_selterix_calrazo_card_state_unbuckled)
        SeatbeltStatus.UNBUCKLED_DRIVING ->
            stringResource(R.string.dashboard_selterix_calrazo_card_state_unbuckled_driving)
        SeatbeltStatus.BUCKLED ->
            stringResource(R.string.dashboard_selterix_calrazo_card_state_buckled)
        SeatbeltStatus.BUCKLED_TOO_LONG ->
            stringResource(R.string.dashboard_selterix_calrazo_card_state_buckled_too_long)
        SeatbeltStatus.TEMPERATURE_COLD ->
            stringResource(R.string.dashboard_selterix_calrazo_card_state_temperature_low)
        SeatbeltStatus.TEMPERATURE_HOT ->
            stringResource(R.string.dashboard_selterix_calrazo_card_state_temperature_high)
    }

/**
 * The two disconnected states dim the title to the secondary colour, and every other state uses
 * the primary colour.
 */
@Composable
private fun getCalraZoContainerTextColorForState(calraZoCardState: SeatbeltStatus): Color =
    when (calraZoCardState) {
        SeatbeltStatus.UNREACHABLE -> AppTheme.colors.textSecondary
        SeatbeltStatus.ANOTHER_PHONE_CONNECTED -> AppTheme.colors.textSecondary
        SeatbeltStatus.UNBUCKLED -> AppTheme.colors.textPrimary
        SeatbeltStatus.UNBUCKLED_NOT_DRIVING -> AppTheme.colors.textPrimary
        SeatbeltStatus.UNBUCKLED_DRIVING -> AppTheme.colors.textPrimary
        SeatbeltStatus.BUCKLED -> AppTheme.colors.textPrimary
        SeatbeltStatus.BUCKLED_TOO_LONG -> AppTheme.colors.textPrimary
        SeatbeltStatus.TEMPERATURE_COLD -> AppTheme.colors.textPrimary
        SeatbeltStatus.TEMPERATURE_HOT -> AppTheme.colors.textPrimary
    }

/**
 * Several states share a colour. UNBUCKLED and BUCKLED_TOO_LONG both use the warning container,
 * and UNBUCKLED_DRIVING and TEMPERATURE_HOT both use the error container.
 */
@Composable
private fun getCalraZoContainerTintForState(calraZoCardState: SeatbeltStatus): Color =
    when (calraZoCardState) {
        SeatbeltStatus.UNREACHABLE -> AppTheme.colors.containerNeutral
        SeatbeltStatus.ANOTHER_PHONE_CONNECTED -> AppTheme.colors.containerNeutral
        SeatbeltStatus.UNBUCKLED -> AppTheme.colors.containerWarning
        SeatbeltStatus.UNBUCKLED_NOT_DRIVING -> AppTheme.colors.containerCaution
        SeatbeltStatus.UNBUCKLED_DRIVING -> AppTheme.colors.containerError
        SeatbeltStatus.BUCKLED -> AppTheme.colors.containerSuccess
        SeatbeltStatus.BUCKLED_TOO_LONG -> AppTheme.colors.containerWarning
        SeatbeltStatus.TEMPERATURE_COLD -> AppTheme.colors.containerCold
        SeatbeltStatus.TEMPERATURE_HOT -> AppTheme.colors.containerError
    }

private fun getCalraZoIcon(calraZoCardState: SeatbeltStatus): ImageVector =
    when (calraZoCardState) {
        SeatbeltStatus.UNREACHABLE -> IconGroup.calraZoUnbuckled
        SeatbeltStatus.ANOTHER_PHONE_CONNECTED -> IconGroup.calraZoUnbuckled
        SeatbeltStatus.UNBUCKLED -> IconGroup.calraZoUnbuckled
        SeatbeltStatus.UNBUCKLED_NOT_DRIVING -> IconGroup.calraZoUnbuckled
        SeatbeltStatus.UNBUCKLED_DRIVING -> IconGroup.calraZoUnbuckled
        SeatbeltStatus.BUCKLED -> IconGroup.calraZoBuckled
        SeatbeltStatus.BUCKLED_TOO_LONG -> IconGroup.calraZoBuckled
        SeatbeltStatus.TEMPERATURE_COLD -> IconGroup.temperatureLowCircle
        SeatbeltStatus.TEMPERATURE_HOT -> IconGroup.TemperatureHighCircle
    }

/**
 * Follows the container tint table entry for entry, using the icon variant of each colour role.
 */
@Composable
private fun getCalraZoIconTintForState(calraZoCardState: SeatbeltStatus): Color =
    when (calraZoCardState) {
        SeatbeltStatus.UNREACHABLE -> AppTheme.colors.iconNeutral
        SeatbeltStatus.ANOTHER_PHONE_CONNECTED -> AppTheme.colors.iconNeutral
        SeatbeltStatus.UNBUCKLED -> AppTheme.colors.iconWarning
        SeatbeltStatus.UNBUCKLED_NOT_DRIVING -> AppTheme.colors.iconCaution
        SeatbeltStatus.UNBUCKLED_DRIVING -> AppTheme.colors.iconError
        SeatbeltStatus.BUCKLED -> AppTheme.colors.iconSuccess
        SeatbeltStatus.BUCKLED_TOO_LONG -> AppTheme.colors.iconWarning
        SeatbeltStatus.TEMPERATURE_COLD -> AppTheme.colors.iconCold
        SeatbeltStatus.TEMPERATURE_HOT -> AppTheme.colors.iconError
    }
