/*
 * Inflates the country field's layout and attaches it directly to the given view group, for use as
 * a lazy binding initializer.
 */
package com.pelrano.selterix.ui.common.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelrano.selterix.databinding.CountryInputFieldBinding

internal class CountryInputFieldBindingInflater(private val group: ViewGroup) :
    () -> CountryInputFieldBinding {
    override fun invoke() =
        CountryInputFieldBinding.inflate(LayoutInflater.from(group.context), group, true)
}
