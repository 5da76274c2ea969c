/*
 * Binds a selectable list row: a ConstraintLayout root that also serves as container, with a radio
 * button and a value TextView. inflate builds the row and passes its root to bind, which casts the
 * root first and then resolves the two children by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.selterix.R;

public final class ListItemCustomSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same view as rootView, giving callers a public field for the row itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RadioButton customSelectionRadioButton;

  @NonNull
  public final TextView customSelectionValue;

  private ListItemCustomSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RadioButton customSelectionRadioButton,
      @NonNull TextView customSelectionValue) {
    this.rootView = rootView;
    this.container = container;
    this.customSelectionRadioButton = customSelectionRadioButton;
    this.customSelectionValue = customSelectionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated row instead of the parent. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.list_item_custom_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before either child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If both children are absent, only custom_selection_radio_button is named, since it is
      // tried first.
      id = R.id.custom_selection_radio_button;
      RadioButton customSelectionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (customSelectionRadioButton == null) {
        break missingId;
      }

      id = R.id.custom_selection_value;
      TextView customSelectionValue = ViewBindings.findChildViewById(rootView, id);
      if (customSelectionValue == null) {
        break missingId;
      }

      return new ListItemCustomSelectionBinding((ConstraintLayout) rootView, container,
          customSelectionRadioButton, customSelectionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
