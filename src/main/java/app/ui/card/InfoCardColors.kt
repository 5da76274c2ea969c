package app.ui.card

import androidx.compose.ui.graphics.Color

/**
 * [InfoCard] 컴포저블에서 사용되는 컬러에 관한 정보를 저장하고 있는 클래스입니다.
 */
data class InfoCardColors(
    val cardContainerColor: Color,
    val cardOutlineColor: Color,
    val iconColor: Color,
    val titleColor: Color,
    val descriptionColor: Color,
    val buttonOutlineColor: Color,
    val buttonContentColor: Color
)
