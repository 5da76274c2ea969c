/*
 * Binds fragment_featured, whose root is a ScrollView rather than a ConstraintLayout, and exposes
 * nine buttons and one status TextView as final fields. Callers inflate through either inflate
 * overload or call bind on an existing root. Every path goes through bind, which looks up the ten
 * ids in field order and only then constructs the binding. A missing id ends bind with a
 * NullPointerException naming it, so no field of a returned binding is null.
 */
package com.pelrano.selterix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrano.selterix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_featured.
 */
public final class FragmentFeaturedBinding implements ViewBinding {
  /**
   * Root is a ScrollView, so getRoot returns ScrollView and bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDebugProductsAndAlertLevels;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final Button btnJoinFamily;

  @NonNull
  public final Button btnNotificationSensitivity;

  @NonNull
  public final Button btnOpenComponentsPreview;

  @NonNull
  public final Button btnStartUpdate;

  @NonNull
  public final Button btnViewLogs;

  @NonNull
  public final Button btnViewSoothingHandles;

  /**
   * Resolved from firebase_app_distribution_update_button; paired by name with the status text
   * below.
   */
  @NonNull
  public final Button firebaseAppDistributionUpdateButton;

  /**
   * The only non-button child held by this binding.
   */
  @NonNull
  public final TextView firebaseAppDistributionUpdateStatus;

  private FragmentFeaturedBinding(@NonNull ScrollView rootView,
      @NonNull Button btnDebugProductsAndAlertLevels, @NonNull Button btnFeedback,
      @NonNull Button btnJoinFamily, @NonNull Button btnNotificationSensitivity,
      @NonNull Button btnOpenComponentsPreview, @NonNull Button btnStartUpdate,
      @NonNull Button btnViewLogs, @NonNull Button btnViewSoothingHandles,
      @NonNull Button firebaseAppDistributionUpdateButton,
      @NonNull TextView firebaseAppDistributionUpdateStatus) {
    this.rootView = rootView;
    this.btnDebugProductsAndAlertLevels = btnDebugProductsAndAlertLevels;
    this.btnFeedback = btnFeedback;
    this.btnJoinFamily = btnJoinFamily;
    this.btnNotificationSensitivity = btnNotificationSensitivity;
    this.btnOpenComponentsPreview = btnOpenComponentsPreview;
    this.btnStartUpdate = btnStartUpdate;
    this.btnViewLogs = btnViewLogs;
    this.btnViewSoothingHandles = btnViewSoothingHandles;
    this.firebaseAppDistributionUpdateButton = firebaseAppDistributionUpdateButton;
    this.firebaseAppDistributionUpdateStatus = firebaseAppDistributionUpdateStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return this layout's root for bind; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_featured, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedBinding bind(@NonNull View rootView) {
    // Updated before every lookup; after a break it holds the id that was not found.
    int id;
    // The ten lookups stop at the first miss, so with several ids absent only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.btn_debug_products_and_alert_levels;
      Button btnDebugProductsAndAlertLevels = ViewBindings.findChildViewById(rootView, id);
      if (btnDebugProductsAndAlertLevels == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      Button btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_join_family;
      Button btnJoinFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinFamily == null) {
        break missingId;
      }

      id = R.id.btn_notification_sensitivity;
      Button btnNotificationSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationSensitivity == null) {
        break missingId;
      }

      id = R.id.btn_open_components_preview;
      Button btnOpenComponentsPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenComponentsPreview == null) {
        break missingId;
      }

      id = R.id.btn_start_update;
      Button btnStartUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartUpdate == null) {
        break missingId;
      }

      id = R.id.btn_view_logs;
      Button btnViewLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLogs == null) {
        break missingId;
      }

      id = R.id.btn_view_soothing_handles;
      Button btnViewSoothingHandles = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSoothingHandles == null) {
        break missingId;
      }

      id = R.id.firebase_app_distribution_update_button;
      Button firebaseAppDistributionUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (firebaseAppDistributionUpdateButton == null) {
        break missingId;
      }

      id = R.id.firebase_app_distribution_update_status;
      // The status view is checked last; a layout holding all nine buttons but no status text
      // still fails here.
      TextView firebaseAppDistributionUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (firebaseAppDistributionUpdateStatus == null) {
        break missingId;
      }

      // Casts to ScrollView, so bind fails with ClassCastException if given a root of another
      // type.
      return new FragmentFeaturedBinding((ScrollView) rootView, btnDebugProductsAndAlertLevels,
          btnFeedback, btnJoinFamily, btnNotificationSensitivity, btnOpenComponentsPreview,
          btnStartUpdate, btnViewLogs, btnViewSoothingHandles, firebaseAppDistributionUpdateButton,
          firebaseAppDistributionUpdateStatus);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
