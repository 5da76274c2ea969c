/*
 * Binds the activity_onboarding_tutorial layout: a confirm Button, a ViewPager2, a
 * WormDotsIndicator and a BrandedToolbar inside a ConstraintLayout root. inflate builds the tree
 * and calls bind, which finds all four views by ID before the private constructor stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_onboarding_tutorial.
 */
public final class OnboardingTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.onboarding_tutorial_confirm. The field name does not match its ID, so search
   * the layout by that ID when tracing this view.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ViewPager2 onboardingTutorialViewpager;

  /**
   * The field is named tabLayout but holds a WormDotsIndicator, found under
   * R.id.onboarding_tutorial_tab_layout.
   */
  @NonNull
  public final WormDotsIndicator tabLayout;

  /**
   * Bound from R.id.branded_toolbar, not from an ID named after the field.
   */
  @NonNull
  public final BrandedToolbar toolbar;

  private OnboardingTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull ViewPager2 onboardingTutorialViewpager,
      @NonNull WormDotsIndicator tabLayout, @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.onboardingTutorialViewpager = onboardingTutorialViewpager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a given parent only
    // supplies layout parameters until the addView below.
    View root = inflater.inflate(R.layout.activity_onboarding_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.onboarding_tutorial_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_viewpager;
      ViewPager2 onboardingTutorialViewpager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialViewpager == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_tab_layout;
      WormDotsIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.branded_toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new OnboardingTutorialBinding((ConstraintLayout) rootView, confirmButton,
          onboardingTutorialViewpager, tabLayout, toolbar);
    }
    // Example: if the pager is absent, the confirm button is found, id then holds
    // R.id.onboarding_tutorial_viewpager, and that name appears in the exception; the indicator
    // and toolbar are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
