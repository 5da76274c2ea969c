/*
 * Base for dialogs that let the user pick one value of type T from a list and confirm it.
 * Subclasses supply the texts, the rows and the current choice. Row taps arrive through
 * onItemSelected and go to the subclass's onSelectionChanged. The confirm button is then enabled
 * from selectedItem, so the subclass must update selectedItem there. The Listener must be set
 * before either button is tapped, and the click handlers here only call it.
 */
package com.pelrano.selterix.ss3.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DialogCustomSelectionBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class CustomSelectionDialog<T> : DialogFragment(), CustomSelectionAdapter.Callback {

    private var confirmButton : TextView? = null
    private var adapter : CustomSelectionAdapter? = null
    private lateinit var listener: Listener<T>

    abstract val titleRes : Int
    abstract val descriptionRes : Int
    abstract val buttonTextRes : Int
    abstract val items : List<CustomSelectionAdapter.SelectionItem>
    abstract val selectedItem : T?
    abstract fun onSelectionChanged(value:T?)

    fun setListener(listener: Listener<T>) {
        this.listener = listener
    }

    fun showDialog(fragmentManager: FragmentManager) = show(fragmentManager, null)

    override fun onItemSelected(value: Any?) {
        onSelectionChanged(value as T?)
        confirmButton?.isEnabled = selectedItem != null
    }

    /**
     * The rows are read from items once, when the dialog is built. The confirm button starts
     * disabled until a tap yields a non-null selectedItem.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = MaterialAlertDialogBuilder(
        requireContext()
    ).apply {
        val binding = DialogCustomSelectionBinding.inflate(layoutInflater, null, false)
        setView(binding.root)

        binding.cancelButton.setOnClickListener {
            listener.onCancelled()
        }

        binding.titleText.text = resources.getText(titleRes)

        binding.infoText.text = resources.getText(descriptionRes)

        binding.confirmButton.apply {
            text = resources.getText(buttonTextRes)
            setOnClickListener {
                selectedItem?.let { listener.onSelected(it) }
            }
            isEnabled = false
            confirmButton = this
        }

        binding.recyclerView.apply {
            // Qualified because an unqualified adapter inside this apply names the RecyclerView's
            // own property. The field is kept so that submitList below can reach it.
            this@CustomSelectionDialog.adapter = CustomSelectionAdapter(this@CustomSelectionDialog)
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@CustomSelectionDialog.context)
            adapter = this@CustomSelectionDialog.adapter
        }

        adapter?.submitList(items)

        setCancelable(true)
    }.create()

    interface Listener<T> {
        fun onSelected(value: T)
        fun onCancelled()
    }
}
