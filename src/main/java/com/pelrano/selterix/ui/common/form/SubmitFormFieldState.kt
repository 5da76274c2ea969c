package com.pelrano.selterix.ui.common.form

/**
 * States of [SubmitFormField]: Continue and Success take clicks (Success goes to the success
 * listener); Working shows the progress, Success the success icon.
 */
enum class SubmitFormFieldState(val isClickable: Boolean, val isWorking: Boolean, val isSuccess: Boolean) {
    Disabled(false, false, false),
    Working(false, true, false),
    Continue(true, false, false),
    Success(true, false, true),
}
