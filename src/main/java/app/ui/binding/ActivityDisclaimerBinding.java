/*
 * Gives typed access to the views of the disclaimer layout: a logo image, the toolbar, the
 * disclaimer text, a navigation button and a toolbar guideline. Both inflate overloads hand the
 * inflated root to bind. bind finds the five children in turn and either returns a binding with
 * all of them set or throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final StatefulButton navigationButton;

  @NonNull
  public final Guideline toolbarGuideline;

  private ActivityDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandLogo, @NonNull BrandedToolbar brandedToolbar,
      @NonNull TextView disclaimerText, @NonNull StatefulButton navigationButton,
      @NonNull Guideline toolbarGuideline) {
    // Only stores the references; it is private, so the checks in bind come before any instance
    // exists.
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.brandedToolbar = brandedToolbar;
    this.disclaimerText = disclaimerText;
    this.navigationButton = navigationButton;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so parent only supplies layout params
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_disclaimer, parent, false);
    // A true flag with a null parent fails at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclaimerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // For example, a layout that has every view but disclaimer_text passes brand_logo and
      // branded_toolbar, then breaks with id set to R.id.disclaimer_text, so navigation_button and
      // toolbar_guideline are never looked up.
      id = R.id.brand_logo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.navigation_button;
      StatefulButton navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-view
      // error.
      return new ActivityDisclaimerBinding((ConstraintLayout) rootView, brandLogo, brandedToolbar,
          disclaimerText, navigationButton, toolbarGuideline);
    }
    // Reached only through a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
