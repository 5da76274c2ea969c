/*
 * Gives typed access to the views of the layout R.layout.activity_family_child_alone: the toolbar,
 * an image, a title and body text, two buttons, the scroll view and the toolbar guideline. Both
 * inflate overloads end in bind, which finds the eight children in a fixed order and either
 * returns a binding with every field set or throws naming the first missing id. The layout name
 * and the ids of the two buttons do not match the class and field names, so go by the ids used in
 * bind when looking for these views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFamilyZensaBexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  @NonNull
  public final ImageView homeZensabexFamilyNotified;

  @NonNull
  public final TextView homeZensabexText;

  @NonNull
  public final TextView homeZensabexTitle;

  /**
   * Bound from R.id.home_childalonefamily_showmap_button, not from an id shaped like the field
   * name.
   */
  @NonNull
  public final Button showMapButton;

  /**
   * Bound from R.id.home_stop_childalonefamily_button.
   */
  @NonNull
  public final Button stopButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Guideline toolbarGuideline;

  private ActivityFamilyZensaBexBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar, @NonNull ImageView homeZensabexFamilyNotified,
      @NonNull TextView homeZensabexText, @NonNull TextView homeZensabexTitle,
      @NonNull Button showMapButton, @NonNull Button stopButton, @NonNull ScrollView scrollView,
      @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.homeZensabexFamilyNotified = homeZensabexFamilyNotified;
    this.homeZensabexText = homeZensabexText;
    this.homeZensabexTitle = homeZensabexTitle;
    this.showMapButton = showMapButton;
    this.stopButton = stopButton;
    this.scrollView = scrollView;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyZensaBexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyZensaBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.activity_family_child_alone, not a layout named after this class. Parent,
    // if given, only supplies layout params, because attaching happens below.
    View root = inflater.inflate(R.layout.activity_family_child_alone, parent, false);
    // True needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyZensaBexBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // For example, if home_zensabex_text is absent, branded_toolbar and
      // home_zensabex_family_notified pass, the block breaks with id set to
      // R.id.home_zensabex_text, and neither button is looked up.
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.home_zensabex_family_notified;
      ImageView homeZensabexFamilyNotified = ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexFamilyNotified == null) {
        break missingId;
      }

      id = R.id.home_zensabex_text;
      TextView homeZensabexText = ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexText == null) {
        break missingId;
      }

      id = R.id.home_zensabex_title;
      TextView homeZensabexTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexTitle == null) {
        break missingId;
      }

      // The layout must define exactly this id, or bind throws naming
      // home_childalonefamily_showmap_button even though the field is called showMapButton.
      id = R.id.home_childalonefamily_showmap_button;
      Button showMapButton = ViewBindings.findChildViewById(rootView, id);
      if (showMapButton == null) {
        break missingId;
      }

      id = R.id.home_stop_childalonefamily_button;
      Button stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // Reached only once all eight views are found; the ConstraintLayout cast is the last check
      // and throws ClassCastException for any other root type.
      return new ActivityFamilyZensaBexBinding((ConstraintLayout) rootView, brandedToolbar,
          homeZensabexFamilyNotified, homeZensabexText, homeZensabexTitle, showMapButton,
          stopButton, scrollView, toolbarGuideline);
    }
    // The message carries the resource name of the failed id, such as the full name of
    // home_stop_childalonefamily_button when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
