package app.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

/**
 * [AppTheme.shapes]의 모양과 [AppTheme.colors]의 배경색을 사용하는 카드형 버튼 위젯입니다.
 *
 * @param colors 카드의 색상정보
 * @param enabled 카드의 사용가능여부. [colors]의 색상정보를 사용할 때, false이면 disable용 컬러를 사용합니다.
 */
@Composable
fun DashboardCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: DashboardCardColors = DashboardCardDefaults.dashboardCardColors(),
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    // Padding comes before clip and background, so the 4dp top and end gap stays outside the
    // clipped shape. Height is at least 160dp, and IntrinsicSize.Max grows it to fit taller
    // content. Enabled defaults to true, so callers pass false to ignore clicks and use the
    // disabled colors.
    Card(
        onClick,
        modifier = modifier
            .padding(0.dp, 4.dp, 4.dp, 0.dp)
            .heightIn(min = 160.dp)
            .height(IntrinsicSize.Max)
            .clip(AppTheme.shapes.card)
            .background(AppTheme.colors.background),
        enabled = enabled,
        colors = CardColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor
        )
    ) {
        // The 12dp inner padding applies inside the card, and fillMaxWidth stretches content
        // across it.
        Column(modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth()
        ) {
            content()
        }
    }
}
