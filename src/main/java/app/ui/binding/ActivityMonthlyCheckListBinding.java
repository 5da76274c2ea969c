/*
 * Gives typed access to the views of the monthly check list layout: the toolbar, two LinearLayout
 * holders, the scroll view, a StatefulButton and the toolbar guideline. Both inflate overloads end
 * in bind. bind looks up the six children in a fixed order and either returns a binding with every
 * field set or throws naming the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMonthlyCheckListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  /**
   * One of two separate containers, for recommendations and for requirements. The binding adds
   * nothing to them; it only holds the LinearLayouts found by id.
   */
  @NonNull
  public final LinearLayout monthlyCheckListRecommendationsHolder;

  @NonNull
  public final LinearLayout monthlyCheckListRequirementsHolder;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The field is named after its type, not a purpose, and is bound from R.id.stateful_button.
   */
  @NonNull
  public final StatefulButton statefulButton;

  @NonNull
  public final Guideline toolbarGuideline;

  private ActivityMonthlyCheckListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar,
      @NonNull LinearLayout monthlyCheckListRecommendationsHolder,
      @NonNull LinearLayout monthlyCheckListRequirementsHolder, @NonNull ScrollView scrollView,
      @NonNull StatefulButton statefulButton, @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.monthlyCheckListRecommendationsHolder = monthlyCheckListRecommendationsHolder;
    this.monthlyCheckListRequirementsHolder = monthlyCheckListRequirementsHolder;
    this.scrollView = scrollView;
    this.statefulButton = statefulButton;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthlyCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies layout params, and the addView below attaches the
    // root when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_monthly_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyCheckListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      // For example, if the requirements holder is missing, this lookup and branded_toolbar pass,
      // the next one breaks with id set to R.id.monthly_check_list_requirements_holder, and the
      // last three are skipped.
      id = R.id.monthly_check_list_recommendations_holder;
      LinearLayout monthlyCheckListRecommendationsHolder = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCheckListRecommendationsHolder == null) {
        break missingId;
      }

      id = R.id.monthly_check_list_requirements_holder;
      LinearLayout monthlyCheckListRequirementsHolder = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCheckListRequirementsHolder == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateful_button;
      StatefulButton statefulButton = ViewBindings.findChildViewById(rootView, id);
      if (statefulButton == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // Reached only once all six views are found; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ActivityMonthlyCheckListBinding((ConstraintLayout) rootView, brandedToolbar,
          monthlyCheckListRecommendationsHolder, monthlyCheckListRequirementsHolder, scrollView,
          statefulButton, toolbarGuideline);
    }
    // Only a break reaches here, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
