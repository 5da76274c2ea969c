/*
 * Immutable snackbar entry pairing an id and styled text with its options.
 */
package com.pelrano.selterix.data.model.snackbar

import android.text.Spanned

data class SnackbarModel(val id: Int, val text: Spanned, val options: SnackbarModelOptions)
