package app.ui.card

import androidx.compose.ui.graphics.Color

/**
 * [DashboardCard] 컴포넌트에서 사용되는 색상정보를 저장하고 있는 클래스입니다.
 */
data class DashboardCardColors(
    val containerColor: Color,
    val disabledContainerColor: Color,
    val contentColor: Color,
    val disabledContentColor: Color
)
