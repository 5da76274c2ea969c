package com.pelrano.selterix.ss3.ui.home

import android.app.Dialog
import android.os.Bundle
import com.pelrano.selterix.R
import com.pelrano.selterix.ss3.ui.dialog.CustomSelectionAdapter.SelectionItem
import com.pelrano.selterix.ss3.ui.dialog.CustomSelectionDialog

/**
 * Car descriptions travel in the fragment arguments, so they survive the dialog being recreated.
 */
class ChooseCarDescriptionDialog : CustomSelectionDialog<String>() {
    companion object {
        fun newInstance(carDescriptions: List<String>) =
            ChooseCarDescriptionDialog().apply {
                arguments =
                    Bundle().apply {
                        putStringArrayList(
                            "car_list",
                            ArrayList(carDescriptions),
                        )
                    }
            }
    }

    override val titleResId: Int = R.string.choose_car_description_dialog_title
    override val descriptionResId = R.string.choose_car_description_dialog_instruction
    override val buttonTextResId = R.string.ok

    private var options: List<SelectionItem<String>>? = null
    /**
     * Starts null, so getSelectedItem reports nothing until onSelectionChanged is called.
     */
    private var selectedDescription: String? = null

    override fun getItems(): List<SelectionItem<String>>? = options

    override fun getSelectedItem(): String? = selectedDescription

    override fun onSelectionChanged(item: String?) {
        selectedDescription = item
    }

    fun setOptions(carList: List<SelectionItem<String>>?) {
        options = carList
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Options are rebuilt from the arguments on every creation, before the base dialog is
        // built. A missing list leaves them null.
        setOptions(
            arguments?.getStringArrayList("car_list")?.map {
                SelectionItem<String>(
                    value = it,
                )
            },
        )
        return super.onCreateDialog(savedInstanceState)
    }
}
