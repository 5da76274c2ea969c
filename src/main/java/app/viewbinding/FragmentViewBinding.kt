/*
 * Builds a fragment's view binding property by handing the fragment and its bind function to
 * FragmentViewBindingDelegate, which does all the work.
 */
package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import viewbinding.FragmentViewBindingDelegate
import kotlin.properties.ReadOnlyProperty

fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Any?, T> =
    FragmentViewBindingDelegate(fragment, bind)
