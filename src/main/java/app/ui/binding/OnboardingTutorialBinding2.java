/*
 * Binds the onboarding tutorial screen. Its ConstraintLayout root holds a branded toolbar, a
 * guideline, a ViewPager2 with a WormDotsIndicator, and a confirm button. Callers get the object
 * from either inflate overload or from bind on an existing root, and both inflate forms end in
 * bind. bind checks five child IDs in a fixed order and throws on the first absent one, so a
 * binding object exists only when every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingTutorialBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  @NonNull
  public final Button onboardingTutorialConfirm;

  /**
   * Typed as a WormDotsIndicator, not a tab layout; it is looked up by the ID
   * onboarding_tutorial_tab_layout.
   */
  @NonNull
  public final WormDotsIndicator onboardingTutorialTabLayout;

  @NonNull
  public final ViewPager2 onboardingTutorialViewpager;

  @NonNull
  public final Guideline toolbarGuideline;

  private OnboardingTutorialBinding2(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar, @NonNull Button onboardingTutorialConfirm,
      @NonNull WormDotsIndicator onboardingTutorialTabLayout,
      @NonNull ViewPager2 onboardingTutorialViewpager, @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.onboardingTutorialConfirm = onboardingTutorialConfirm;
    this.onboardingTutorialTabLayout = onboardingTutorialTabLayout;
    this.onboardingTutorialViewpager = onboardingTutorialViewpager;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingTutorialBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the inflated root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingTutorialBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching happens only through addView, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_onboarding_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingTutorialBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // Lookups run toolbar, confirm button, indicator, pager, guideline; e.g. a layout lacking both
    // the pager and the guideline reports onboarding_tutorial_viewpager.
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_confirm;
      Button onboardingTutorialConfirm = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialConfirm == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_tab_layout;
      WormDotsIndicator onboardingTutorialTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialTabLayout == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_viewpager;
      ViewPager2 onboardingTutorialViewpager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialViewpager == null) {
        break missingId;
      }

      // The guideline is a view in the tree, so it is found by ID like any other child and must be
      // present.
      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all five views are found.
      return new OnboardingTutorialBinding2((ConstraintLayout) rootView, brandedToolbar,
          onboardingTutorialConfirm, onboardingTutorialTabLayout, onboardingTutorialViewpager,
          toolbarGuideline);
    }
    // id still holds the ID of the lookup that returned null, which becomes the resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
