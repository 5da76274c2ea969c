/*
 * Holds seven icon colors for a text input field, keyed by leading or trailing position and by
 * error, focused or unfocused state. As a data class it gets value equality, so two instances with
 * the same colors are equal. The properties are private and read only through the getters.
 */
package app.heightpicker

import androidx.compose.ui.graphics.Color

data class TextInputFieldColors(
  private val trailingIconColor: Color,
  private val errorTrailingIconColor: Color,
  private val focusedTrailingIconColor: Color,
  private val unfocusedTrailingIconColor: Color,
  private val errorLeadingIconColor: Color,
  private val focusedLeadingIconColor: Color,
  private val unfocusedLeadingIconColor: Color,
) {
  /**
   * Returns the plain trailing color, kept separate from the state-specific trailing colors.
   * Leading icons have no such plain color.
   */
  fun getTrailingIconColor(): Color {

      return trailingIconColor;

  }

  fun getErrorTrailingIconColor(): Color {

      return errorTrailingIconColor;

  }

  fun getFocusedLeadingIconColor(): Color {

      return focusedLeadingIconColor;

  }

  fun getFocusedTrailingIconColor(): Color {

      return focusedTrailingIconColor;

  }

  fun getErrorLeadingIconColor(): Color {

      return errorLeadingIconColor;

  }

  fun getUnfocusedLeadingIconColor(): Color {

      return unfocusedLeadingIconColor;

  }

  fun getUnfocusedTrailingIconColor(): Color {

      return unfocusedTrailingIconColor;

  }
}
