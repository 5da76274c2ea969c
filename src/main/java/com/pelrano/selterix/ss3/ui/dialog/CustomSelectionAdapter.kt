/*
 * Lists single-choice rows, each with a radio button, and reports the chosen value to a Callback.
 * The selection state lives in each SelectionItem's mutable selected flag, not in the adapter. A
 * row tap clears the previously selected item, flips the tapped one and has RecyclerView rebind
 * both rows. It then reports the new value, or null when the tap turned the selection off.
 */
package com.pelrano.selterix.ss3.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemCustomSelectionBinding

class CustomSelectionAdapter(
    private val callback: Callback
) : ListAdapter<CustomSelectionAdapter.SelectionItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * A plain class, so equality is by reference. The click handler relies on this to tell the
     * tapped item apart from the one already selected.
     */
    class SelectionItem(@StringRes val labelRes: Int? = null, val value: Any?, var selected: Boolean = false)

    class DiffCallback : DiffUtil.ItemCallback<SelectionItem>() {
        override fun areItemsTheSame(oldItem: SelectionItem, newItem: SelectionItem): Boolean {
            return oldItem.selected == newItem.selected
        }

        override fun areContentsTheSame(oldItem: SelectionItem, newItem: SelectionItem): Boolean {
            return oldItem.value == newItem.value
        }
    }

    interface Callback {
        fun onItemSelected(value: Any?)
    }

    inner class ItemViewHolder(private val binding: ListItemCustomSelectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SelectionItem, position: Int) {
            binding.customSelectionRadioButton.isChecked = item.selected

            binding.container.setOnClickListener {
                currentList.find { it.selected }?.also {
                    if (item != it) {
                        it.selected = false
                        this@CustomSelectionAdapter.notifyItemChanged(this@CustomSelectionAdapter.currentList.indexOf(it))
                    }
                }
                // Tapping the selected row again unselects it. With A selected, tapping A skips
                // the clearing step, sets A.selected to false and reports null. Tapping B instead
                // clears A, selects B and reports B's value.
                item.selected = !item.selected
                this@CustomSelectionAdapter.notifyItemChanged(position)

                if (item.selected) {
                    callback.onItemSelected(item.value)
                } else {
                    callback.onItemSelected(null)
                }
            }

            // Uses the string resource when one is given and otherwise the value's text, which
            // reads "null" for a null value.
            binding.customSelectionValue.text = item.labelRes?.let { itemView.resources.getString(it) } ?: item.value.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(ListItemCustomSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: SelectionItem = getItem(position)
        (holder as ItemViewHolder).bind(item, position)
    }

}
