/*
 * Inflates the children list activity's layout binding, as the function object that
 * BindingActivity's constructor takes.
 */
package com.pelrano.selterix.ui.childrenlist

import android.view.LayoutInflater
import com.pelrano.selterix.databinding.ActivityChildrenListBinding

internal object ChildrenListActivityBindingInflater : (LayoutInflater) -> ActivityChildrenListBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityChildrenListBinding.inflate(inflater)
}
