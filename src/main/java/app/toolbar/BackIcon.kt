package app.toolbar

import X0.l_2
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BackIcon() {
    // No content description is set, so accessibility services get no label for this icon.
    Icon(
        modifier = l_2.a(Modifier, 1.0f),
        contentDescription = null,
        imageVector = B0.a_2.a(A0.a_2.a_3.a.a())
    )
}

@Composable
fun NavigationBackButtonIcon(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier goes on the IconButton, so it sizes and places the touch target, not
    // the icon.
    IconButton(
        modifier = modifier,
        onClick = onClick,
        content = { BackIcon() }
    )
}
