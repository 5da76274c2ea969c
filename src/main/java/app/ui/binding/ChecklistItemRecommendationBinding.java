/*
 * Holds the single text view of the checklist recommendation row under a LinearLayout root. The
 * object comes either from inflate or from bind on an existing root. inflate inflates without
 * attaching, adds the root to the parent on request, then delegates to bind, so both paths share
 * one lookup and one failure rule.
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

public final class ChecklistItemRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkListItemClothingRecommendation;

  private ChecklistItemRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkListItemClothingRecommendation) {
    this.rootView = rootView;
    this.checkListItemClothingRecommendation = checkListItemClothingRecommendation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.checklist_item_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistItemRecommendationBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // Only one required view: if it is absent, the exception names
    // check_list_item_clothing_recommendation.
    missingId: {
      id = R.id.check_list_item_clothing_recommendation;
      TextView checkListItemClothingRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (checkListItemClothingRecommendation == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other type throws ClassCastException even
      // though the text view was found.
      return new ChecklistItemRecommendationBinding((LinearLayout) rootView,
          checkListItemClothingRecommendation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
