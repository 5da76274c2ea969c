/*
 * Provides typed references to the views of activity_scan_result: a toolbar, title and description
 * texts, a status icon, a seat image, a scroll view, a spacer view, a ContactSupportView and a
 * confirm button. inflate builds the tree and hands the root to bind. bind resolves the nine
 * children by ID and either constructs the binding, whose fields never change afterwards, or
 * throws naming the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.support.ContactSupportView;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_scan_result.
 */
public final class ActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar appBar;

  @NonNull
  public final StatefulButton confirmButton;

  @NonNull
  public final ContactSupportView countryCodeView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView seatImage;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView title;

  private ActivityScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar appBar, @NonNull StatefulButton confirmButton,
      @NonNull ContactSupportView countryCodeView, @NonNull TextView description,
      @NonNull ScrollView scrollView, @NonNull ImageView seatImage, @NonNull View spacer,
      @NonNull ImageView statusIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.confirmButton = confirmButton;
    this.countryCodeView = countryCodeView;
    this.description = description;
    this.scrollView = scrollView;
    this.seatImage = seatImage;
    this.spacer = spacer;
    this.statusIcon = statusIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is a separate addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup, so the message after the labeled block names the view
    // that failed.
    int id;
    missingId: {
      id = R.id.app_bar;
      BrandedToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      StatefulButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.country_code_view;
      ContactSupportView countryCodeView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seat_image;
      ImageView seatImage = ViewBindings.findChildViewById(rootView, id);
      if (seatImage == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup found a view. The root itself is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root has another type.
      return new ActivityScanResultBinding((ConstraintLayout) rootView, appBar, confirmButton,
          countryCodeView, description, scrollView, seatImage, spacer, statusIcon, title);
    }
    // Because lookups stop at the first null, a layout missing both description and title reports
    // only description, which is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
