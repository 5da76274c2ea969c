/*
 * Draws pill-shaped buttons whose look follows a ButtonState. The small and large entry points
 * only fix padding and minimum size, then hand everything to the private ButtonBase. ButtonBase
 * provides the state's content color to everything below it, fills and optionally outlines a
 * circle-clipped box, and layers a clickable box over the caller's content row; that box shows a
 * looping progress animation or a checkmark. ButtonContent and ButtonText are ready-made content
 * for that row: a centred label with optional icons, capped to the available width.
 */
package actionbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.pelrano.selterix.common.ui.R
import theme.AppTheme

/**
 * Compact variant with 16dp horizontal and 8dp vertical padding, at least 68dp wide and 40dp tall;
 * the size floor is appended after the caller's modifier.
 */
@Composable
fun SmallButtonBase(
    state: ButtonState,
    onClick: () -> Unit,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
    borderWidth: Dp? = null,
    enabled: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) = ButtonBase(
    state,
    onClick,
    PaddingValues(16.dp, 8.dp),
    colors,
    modifier.sizeIn(minWidth = 68.dp, minHeight = 40.dp),
    borderWidth,
    enabled,
    content
)

/**
 * Wider variant with 48dp by 14dp padding and a floor of 144dp by 52dp, otherwise the same as
 * SmallButtonBase.
 */
@Composable
fun LargeButtonBase(
    state: ButtonState,
    onClick: () -> Unit,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
    borderWidth: Dp? = null,
    enabled: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) = ButtonBase(
    state,
    onClick,
    PaddingValues(48.dp, 14.dp),
    colors,
    modifier.sizeIn(minWidth = 144.dp, minHeight = 52.dp),
    borderWidth,
    enabled,
    content
)

/**
 * BoxWithConstraints supplies the incoming maxWidth, so the label can be capped to leave room for
 * the icons.
 */
@Composable
fun ButtonContent(
    text: String,
    modifier: Modifier = Modifier,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
) = BoxWithConstraints(modifier) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each present icon takes 32dp (a 24dp icon plus an 8dp gap). With both icons and a 200dp
        // maxWidth the text is capped at 136dp; with one icon it is capped at 168dp.
        val iconSize = 24.dp
        val iconPadding = 8.dp
        // width taken by the icons that are present, kept free for them next to the text
        val iconsWidth = listOfNotNull(startIcon, endIcon).size * (iconSize + iconPadding)
        // leading icon
        if (startIcon != null) {
            // Icons are tinted from LocalContentColor, so inside ButtonBase they follow the
            // current state's content color.
            Icon(
                painter = startIcon,
                contentDescription = null,
                modifier = Modifier.padding(end = iconPadding).size(iconSize),
                tint = LocalContentColor.current
            )
        }
        // text
        ButtonText(text = text, modifier = Modifier.widthIn(max = this@BoxWithConstraints.maxWidth - iconsWidth))
        // trailing icon
        if (endIcon != null) {
            Icon(
                painter = endIcon,
                contentDescription = null,
                modifier = Modifier.padding(start = iconPadding).size(iconSize),
                tint = LocalContentColor.current
            )
        }
    }
}

/**
 * Centred label in the theme's button style; any width limit comes only from the passed modifier.
 */
@Composable
fun ButtonText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.button,
        modifier = modifier
    )
}

/**
 * The box size comes from the content row alone, because the inner clickable box uses
 * matchParentSize and does not take part in measuring. Because && binds tighter than ||, clicks
 * are enabled in NORMAL regardless of enabled, in SUCCESS only when enabled is true, and never in
 * LOADING or DISABLED.
 */
@Composable
private fun ButtonBase(
    state: ButtonState,
    onClick: () -> Unit,
    padding: PaddingValues,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
    borderWidth: Dp? = null,
    enabled: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    // Providing the color here gives the icons, the progress tint and the caller's content the
    // same per-state color.
    CompositionLocalProvider(LocalContentColor.provides(colors.contentColor(state))) {
        // content box
        Box(
            modifier = modifier
                .clip(CircleShape)
                .background(color = colors.backgroundColor(state))
                .then(
                    if (borderWidth != null) {
                        // The border uses the same CircleShape as the clip, so the outline follows
                        // the rounded edge; a null width adds no border modifier.
                        Modifier.border(borderWidth, colors.borderColor(state), CircleShape)
                    } else Modifier
                ),
            contentAlignment = Alignment.Center
        ) {
            // icon box
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(
                        enabled = state == ButtonState.NORMAL || state == ButtonState.SUCCESS && enabled,
                        onClick = onClick
                    )
                    .padding(padding),
                contentAlignment = Alignment.Center
            ) {
                when (state) {
                    ButtonState.LOADING -> {
                        // The composition loads asynchronously and is null until ready, and
                        // LottieAnimation draws nothing meanwhile.
                        val composition by rememberLottieComposition(
                            LottieCompositionSpec.RawRes(R.raw.progress_bar)
                        )
                        // The color is read outside the callback so the lambda captures the
                        // composed value; the "**" key path applies it to every layer.
                        val color = LocalContentColor.current
                        // tint the whole animation with the current content color
                        val dynamicProperties = rememberLottieDynamicProperties(
                            rememberLottieDynamicProperty(LottieProperty.COLOR, "**") { color.toArgb() }
                        )
                        // Loops for as long as the state stays LOADING and fills the parent box;
                        // FixedScale(0.1f) draws the animation at a tenth of its intrinsic size.
                        LottieAnimation(
                            composition = composition,
                            modifier = Modifier.matchParentSize(),
                            iterations = LottieConstants.IterateForever,
                            dynamicProperties = dynamicProperties,
                            contentScale = FixedScale(0.1f)
                        )
                    }
                    ButtonState.SUCCESS -> {
                        // The checkmark is drawn at the Icon's default size and tinted with the
                        // provided content color.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_checkmark),
                            contentDescription = null
                        )
                    }
                    // NORMAL and DISABLED draw nothing here, leaving only the content visible.
                    ButtonState.NORMAL -> {
                        //noop
                    }
                    ButtonState.DISABLED -> {
                        //noop
                    }
                }
            }
            // content layout, hidden while loading or on success
            Row(
                modifier = Modifier
                    .padding(padding)
                    .then(
                        if (state != ButtonState.NORMAL && state != ButtonState.DISABLED) {
                            // alpha(0f) hides the content but keeps it measured, so the button
                            // keeps the same size while the spinner or checkmark shows.
                            Modifier.alpha(0f)
                        } else Modifier
                    )
            ) {
                // The caller's content runs in RowScope, for example ButtonContent.
                content()
            }
        }
    }
}
