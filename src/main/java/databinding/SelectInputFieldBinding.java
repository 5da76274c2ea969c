/*
 * Binds the select_input_field layout: four TextViews, errorHint, selectSubtext, selectText and
 * selectTitle, under a LinearLayout root. inflate builds the tree and bind takes it, finds each
 * view by ID in order, and constructs the binding only when every lookup succeeds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrano.selterix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for select_input_field.
 */
public final class SelectInputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorHint;

  @NonNull
  public final TextView selectSubtext;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final TextView selectTitle;

  private SelectInputFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView errorHint,
      @NonNull TextView selectSubtext, @NonNull TextView selectText,
      @NonNull TextView selectTitle) {
    this.rootView = rootView;
    this.errorHint = errorHint;
    this.selectSubtext = selectSubtext;
    this.selectText = selectText;
    this.selectTitle = selectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; a given parent only
    // provides layout parameters unless attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.select_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectInputFieldBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup for the error message.
    int id;
    missingId: {
      id = R.id.error_hint;
      // The generic result is cast on assignment, so a view with this ID but a type other than
      // TextView would throw ClassCastException here rather than return null.
      TextView errorHint = ViewBindings.findChildViewById(rootView, id);
      if (errorHint == null) {
        break missingId;
      }

      id = R.id.select_subtext;
      TextView selectSubtext = ViewBindings.findChildViewById(rootView, id);
      if (selectSubtext == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.select_title;
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, matching the type getRoot returns.
      return new SelectInputFieldBinding((LinearLayout) rootView, errorHint, selectSubtext,
          selectText, selectTitle);
    }
    // Example: if only select_title is missing, the first three lookups succeed and the exception
    // names select_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
