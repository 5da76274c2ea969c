/*
 * Shows a bottom sheet with two photo options, and each option runs a caller-supplied action and
 * then closes the sheet. The caller creates it through create(), registers both actions with the
 * setters, and then calls showChangePhotoDialog. The actions are kept only in plain fields, so
 * they must be set before a tap happens.
 */
package com.pelrano.selterix.ss3.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.viewbinding.viewBinding
import com.pelrano.selterix.R
import com.pelrano.selterix.databinding.DialogChangePhotoBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChangePhotoDialog : BottomSheetDialogFragment() {

    private val binding by viewBinding(this, DialogChangePhotoBinding::bind)

    /**
     * Defaults to a no-op. A tap before the setter is called, or on an instance the system
     * recreated, only dismisses the sheet.
     */
    private var onGalleryAction: () -> Unit = {}

    private var onCameraAction: () -> Unit = {}

    fun setGalleryAction(f: () -> Unit) {
        onGalleryAction = f
    }

    fun setCameraAction(d: () -> Unit) {
        onCameraAction = d
    }

    fun showChangePhotoDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_change_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.deleteOption.setOnClickListener {
            onCameraAction()
            dismiss()
        }
        binding.changeOption.setOnClickListener {
            onGalleryAction()
            dismiss()
        }
    }

    companion object {
        private const val TAG = "change_photo_tag"

        fun create() = ChangePhotoDialog()
    }
}
