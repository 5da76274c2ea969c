/*
 * A selection dialog where the user picks one car description string from a list supplied when the
 * dialog is created. newInstance stores the list in the fragment arguments, so it survives
 * recreation. onCreateDialog turns the list into selection items before the base dialog is built.
 * The current choice is held in selectedDescription, updated through onSelectionChanged and read
 * back through selectedItem.
 */
package com.pelrano.selterix.ss3.ui.home

import android.app.Dialog
import android.os.Bundle
import com.pelrano.selterix.R
import com.pelrano.selterix.ss3.ui.dialog.CustomSelectionAdapter.SelectionItem
import com.pelrano.selterix.ss3.ui.dialog.CustomSelectionDialog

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

    override val titleRes: Int = R.string.choose_car_description_dialog_title
    override val descriptionRes = R.string.choose_car_description_dialog_instruction
    override val buttonTextRes = R.string.ok

    private var options: List<SelectionItem>? = null
    private var selectedDescription: String? = null

    override val items: List<SelectionItem>
        get() = options.orEmpty()

    override val selectedItem: String?
        get() = selectedDescription

    override fun onSelectionChanged(item: String?) {
        selectedDescription = item
    }

    fun setOptions(carList: List<SelectionItem>?) {
        options = carList
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Options are rebuilt from the arguments before calling super, so they are in place when
        // the base dialog is created, including after recreation.
        setOptions(
            arguments?.getStringArrayList("car_list")?.map {
                SelectionItem(
                    value = it,
                )
            },
        )
        return super.onCreateDialog(savedInstanceState)
    }
}
