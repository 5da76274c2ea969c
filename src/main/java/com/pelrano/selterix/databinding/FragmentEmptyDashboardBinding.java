/*
 * Binds fragment_empty_dashboard, exposing its ConstraintLayout root and six child views of mixed
 * types, among them a StatefulButton, a ContactSupportView and an InfoCard. Both inflate overloads
 * hand the inflated root to bind, and bind can also be used on a root inflated elsewhere. bind
 * resolves the ids in the order active_button, add_device_button, country_view,
 * empty_dashboard_image, help_button, invite_banner. It builds the binding only when all six are
 * present; otherwise it throws naming the first absent id. Fields are final and set once in the
 * private constructor.
 */
package com.pelrano.selterix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.infocard.InfoCard;
import com.pelrano.selterix.ui.common.support.ContactSupportView;
import com.pelrano.selterix.ui.components.StatefulButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_empty_dashboard.
 */
public final class FragmentEmptyDashboardBinding implements ViewBinding {
  /**
   * Private; callers read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatefulButton activeButton;

  @NonNull
  public final MaterialButton addDeviceButton;

  /**
   * Here countryView is resolved from R.id.country_view, whereas the children-list binding fills
   * its countryView from R.id.support_view.
   */
  @NonNull
  public final ContactSupportView countryView;

  @NonNull
  public final ImageView emptyDashboardImage;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final InfoCard inviteBanner;

  private FragmentEmptyDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatefulButton activeButton, @NonNull MaterialButton addDeviceButton,
      @NonNull ContactSupportView countryView, @NonNull ImageView emptyDashboardImage,
      @NonNull Button helpButton, @NonNull InfoCard inviteBanner) {
    this.rootView = rootView;
    this.activeButton = activeButton;
    this.addDeviceButton = addDeviceButton;
    this.countryView = countryView;
    this.emptyDashboardImage = emptyDashboardImage;
    this.helpButton = helpButton;
    this.inviteBanner = inviteBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so no layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root, which bind expects; parent here
    // only informs the layout params.
    View root = inflater.inflate(R.layout.fragment_empty_dashboard, parent, false);
    // With attachToParent true and a null parent, addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyDashboardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.active_button;
      // ViewBindings.findChildViewById returns null when no view with the id is found under
      // rootView, which is what each check tests.
      StatefulButton activeButton = ViewBindings.findChildViewById(rootView, id);
      if (activeButton == null) {
        break missingId;
      }

      id = R.id.add_device_button;
      MaterialButton addDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceButton == null) {
        break missingId;
      }

      id = R.id.country_view;
      ContactSupportView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.empty_dashboard_image;
      ImageView emptyDashboardImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyDashboardImage == null) {
        break missingId;
      }

      id = R.id.help_button;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.invite_banner;
      InfoCard inviteBanner = ViewBindings.findChildViewById(rootView, id);
      if (inviteBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentEmptyDashboardBinding((ConstraintLayout) rootView, activeButton,
          addDeviceButton, countryView, emptyDashboardImage, helpButton, inviteBanner);
    }
    // For example, if only invite_banner is absent, all five earlier lookups pass and the message
    // names invite_banner's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
