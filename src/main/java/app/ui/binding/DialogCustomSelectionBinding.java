/*
 * Binds the dialog_custom_selection layout to typed fields. The inflate method creates the layout,
 * optionally attaches it to a parent, and then calls bind. The bind method looks up five required
 * children by ID and wraps them together with the root ConstraintLayout. The first child that is
 * not found stops the lookup, and a NullPointerException names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.selterix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCustomSelectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button cancelButton;

  public final Button confirmButton;

  public final TextView infoText;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  private DialogCustomSelectionBinding(ConstraintLayout rootView,
      Button cancelButton, Button confirmButton, TextView infoText,
      RecyclerView recyclerView, TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.infoText = infoText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCustomSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps root pointing at the
    // layout's own root, which bind needs. Inflating with attach set to true would return the
    // parent instead. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_custom_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCustomSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      // The id is reassigned before each lookup so that, after a break, it names the view that was
      // missing. For example, a missing confirm button leaves id at
      // custom_selection_action_confirm.
      id = R.id.custom_selection_action_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.custom_selection_action_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.custom_selection_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.custom_selection_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.custom_selection_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other type causes a
      // ClassCastException.
      return new DialogCustomSelectionBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, infoText, recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
