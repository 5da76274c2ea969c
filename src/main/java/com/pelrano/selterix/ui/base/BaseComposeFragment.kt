/*
 * Base fragment whose view is a ComposeView that renders the subclass's Layout composable.
 */
package com.pelrano.selterix.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content

abstract class BaseComposeFragment : Fragment() {

    @Composable abstract fun Layout()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return content { Layout() }
    }
}
