/*
 * Holds the one text view of the checklist requirement row under a LinearLayout root, built by
 * inflate or by bind on a root that already exists. inflate inflates without attaching, adds the
 * root to the parent on request, then hands it to bind. bind either returns a binding whose field
 * is non-null or throws.
 */
package app.ui.binding;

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

public final class ChecklistItemRequirementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkListItemClothingRequirement;

  private ChecklistItemRequirementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkListItemClothingRequirement) {
    this.rootView = rootView;
    this.checkListItemClothingRequirement = checkListItemClothingRequirement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistItemRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent gives layout params only; when attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.checklist_item_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistItemRequirementBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // With a single lookup, a failure always names check_list_item_clothing_requirement.
    missingId: {
      id = R.id.check_list_item_clothing_requirement;
      TextView checkListItemClothingRequirement = ViewBindings.findChildViewById(rootView, id);
      if (checkListItemClothingRequirement == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException rather than the
      // missing-view error.
      return new ChecklistItemRequirementBinding((LinearLayout) rootView,
          checkListItemClothingRequirement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
