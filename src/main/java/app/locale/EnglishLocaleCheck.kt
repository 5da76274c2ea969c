/*
 * Returns true for any English default locale, whatever its country.
 */
package app.locale

import app.usecase.BooleanUseCase
import java.util.Locale

class EnglishLocaleCheck : GetUseImperialUnitsAsDefaultUseCase, BooleanUseCase {

    override operator fun invoke() =
        Locale.ENGLISH.language == Locale.getDefault().language
}
