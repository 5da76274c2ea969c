/*
 * Gives typed access to the views of the layout R.layout.activity_first_user_activity_adjustment:
 * the toolbar, a checkbox, a continue button, a WebView and the toolbar guideline. The inflate
 * overloads inflate that layout and pass its root to bind. bind finds the five children in a fixed
 * order, then returns a binding whose fields are all set, or throws naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFirstUserAdjustmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  @NonNull
  public final CheckBox firstUserAdjustmentCheck;

  @NonNull
  public final StatefulButton firstUserAdjustmentContinue;

  /**
   * Holds the WebView as found; this binding loads nothing into it and changes none of its
   * settings.
   */
  @NonNull
  public final WebView firstUserAdjustmentWeb;

  @NonNull
  public final Guideline toolbarGuideline;

  private ActivityFirstUserAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar, @NonNull CheckBox firstUserAdjustmentCheck,
      @NonNull StatefulButton firstUserAdjustmentContinue, @NonNull WebView firstUserAdjustmentWeb,
      @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.firstUserAdjustmentCheck = firstUserAdjustmentCheck;
    this.firstUserAdjustmentContinue = firstUserAdjustmentContinue;
    this.firstUserAdjustmentWeb = firstUserAdjustmentWeb;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstUserAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstUserAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name does not follow the class name, so keep this reference in line if either is
    // renamed. Parent only supplies layout params, because attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_first_user_activity_adjustment, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstUserAdjustmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      // The three ids here have the form first_user_required_adjustment_*, while the fields leave
      // out "Required". Search the layout by these ids, not by the field names.
      id = R.id.first_user_required_adjustment_check;
      CheckBox firstUserAdjustmentCheck = ViewBindings.findChildViewById(rootView, id);
      if (firstUserAdjustmentCheck == null) {
        break missingId;
      }

      id = R.id.first_user_required_adjustment_continue;
      StatefulButton firstUserAdjustmentContinue = ViewBindings.findChildViewById(rootView, id);
      if (firstUserAdjustmentContinue == null) {
        break missingId;
      }

      id = R.id.first_user_required_adjustment_web;
      WebView firstUserAdjustmentWeb = ViewBindings.findChildViewById(rootView, id);
      if (firstUserAdjustmentWeb == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityFirstUserAdjustmentBinding((ConstraintLayout) rootView, brandedToolbar,
          firstUserAdjustmentCheck, firstUserAdjustmentContinue, firstUserAdjustmentWeb,
          toolbarGuideline);
    }
    // id holds the lookup that failed. For example, if the WebView is absent, the message names
    // first_user_required_adjustment_web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
