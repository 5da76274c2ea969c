/*
 * Lets a Fragment declare a binding with by viewBinding(...), passing itself and bind to
 * FragmentViewBindingDelegate.
 */
package binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import viewbinding.FragmentViewBindingDelegate
import kotlin.properties.ReadOnlyProperty

fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Any?, T> =
    FragmentViewBindingDelegate(this, bind)
