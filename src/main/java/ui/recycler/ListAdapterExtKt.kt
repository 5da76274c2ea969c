package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import dialog.DialogHost

/**
 * The adapter of the dialog's list, or null when the dialog has no recycler view.
 */
public fun DialogHost.getListAdapter(): RecyclerView.Adapter<*>? {
  // This is null both when there is no recycler view and when the recycler view has no adapter
  // set.
  return this.dialogLayout.contentLayout.recyclerView?.adapter
}
