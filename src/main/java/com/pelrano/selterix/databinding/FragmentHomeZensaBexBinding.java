/*
 * Holds typed references to the twelve required views of the fragment_home_child_alone layout,
 * plus its ConstraintLayout root. These are three buttons, five text views, an image, a Lottie
 * animation view, a ConstraintLayout Group and the branded toolbar. inflate builds the tree and
 * hands the root to bind. bind resolves the children one at a time in a fixed order and constructs
 * the binding only when all twelve are found. Callers then reach each view through a final public
 * field, and getRoot returns the layout root.
 */
package com.pelrano.selterix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.airbnb.lottie.LottieAnimationView;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_home_child_alone.
 */
public final class FragmentHomeZensaBexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button homeDisableZensabexButton;

  @NonNull
  public final Button homeZensabexActionButton;

  @NonNull
  public final TextView homeZensabexAddress;

  /**
   * The view at this id must be a LottieAnimationView or a subclass; bind checks the type when it
   * assigns the lookup result.
   */
  @NonNull
  public final LottieAnimationView homeZensabexCountdownCircle;

  /**
   * A Group is a view in the tree and is looked up by id like the others, but the views it
   * references stay children of the ConstraintLayout rather than of the Group.
   */
  @NonNull
  public final Group homeZensabexCountdownGroup;

  @NonNull
  public final TextView homeZensabexCountdownText;

  @NonNull
  public final TextView homeZensabexCountdownTime;

  @NonNull
  public final TextView homeZensabexFamilyNotified;

  @NonNull
  public final ImageView homeZensabexFamilyNotifiedImage;

  @NonNull
  public final Button homeZensabexShowMap;

  @NonNull
  public final TextView homeZensabexText;

  @NonNull
  public final BrandedToolbar homeZensabexToolbar;

  /**
   * Only bind calls this, and only after all twelve lookups have succeeded; the arguments arrive
   * in field declaration order, root first.
   */
  private FragmentHomeZensaBexBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button homeDisableZensabexButton, @NonNull Button homeZensabexActionButton,
      @NonNull TextView homeZensabexAddress,
      @NonNull LottieAnimationView homeZensabexCountdownCircle,
      @NonNull Group homeZensabexCountdownGroup, @NonNull TextView homeZensabexCountdownText,
      @NonNull TextView homeZensabexCountdownTime, @NonNull TextView homeZensabexFamilyNotified,
      @NonNull ImageView homeZensabexFamilyNotifiedImage, @NonNull Button homeZensabexShowMap,
      @NonNull TextView homeZensabexText, @NonNull BrandedToolbar homeZensabexToolbar) {
    this.rootView = rootView;
    this.homeDisableZensabexButton = homeDisableZensabexButton;
    this.homeZensabexActionButton = homeZensabexActionButton;
    this.homeZensabexAddress = homeZensabexAddress;
    this.homeZensabexCountdownCircle = homeZensabexCountdownCircle;
    this.homeZensabexCountdownGroup = homeZensabexCountdownGroup;
    this.homeZensabexCountdownText = homeZensabexCountdownText;
    this.homeZensabexCountdownTime = homeZensabexCountdownTime;
    this.homeZensabexFamilyNotified = homeZensabexFamilyNotified;
    this.homeZensabexFamilyNotifiedImage = homeZensabexFamilyNotifiedImage;
    this.homeZensabexShowMap = homeZensabexShowMap;
    this.homeZensabexText = homeZensabexText;
    this.homeZensabexToolbar = homeZensabexToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeZensaBexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeZensaBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root the parent's layout
    // params, and inflate still returns the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_home_child_alone, parent, false);
    // Attaching requires a non-null parent; a null one makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeZensaBexBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first missing view. When several views are absent,
    // the error names only the earliest in this order; for example, if both the address and the
    // toolbar are missing, it reports home_zensabex_address.
    missingId: {
      id = R.id.home_disable_zensabex_button;
      Button homeDisableZensabexButton = ViewBindings.findChildViewById(rootView, id);
      if (homeDisableZensabexButton == null) {
        break missingId;
      }

      id = R.id.home_zensabex_action_button;
      Button homeZensabexActionButton = ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexActionButton == null) {
        break missingId;
      }

      id = R.id.home_zensabex_address;
      TextView homeZensabexAddress = ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexAddress == null) {
        break missingId;
      }

      id = R.id.home_zensabex_countdown_circle;
      // findChildViewById is generic, so the cast happens on assignment; a view of another class
      // at this id throws ClassCastException rather than breaking to the missing-id path.
      LottieAnimationView homeZensabexCountdownCircle = ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexCountdownCircle == null) {
        break missingId;
      }

      id = R.id.home_zensabex_countdown_group;
      // The search covers descendants of rootView but not rootView itself, so the Group must sit
      // somewhere below the root.
      Group homeZensabexCountdownGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexCountdownGroup == null) {
        break missingId;
      }

      id = R.id.home_zensabex_countdown_text;
      TextView homeZensabexCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexCountdownText == null) {
        break missingId;
      }

      id = R.id.home_zensabex_countdown_time;
      TextView homeZensabexCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexCountdownTime == null) {
        break missingId;
      }

      id = R.id.home_zensabex_family_notified;
      TextView homeZensabexFamilyNotified = ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexFamilyNotified == null) {
        break missingId;
      }

      id = R.id.home_zensabex_family_notified_image;
      ImageView homeZensabexFamilyNotifiedImage = ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexFamilyNotifiedImage == null) {
        break missingId;
      }

      id = R.id.home_zensabex_show_map;
      Button homeZensabexShowMap = ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexShowMap == null) {
        break missingId;
      }

      id = R.id.home_zensabex_text;
      TextView homeZensabexText = ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexText == null) {
        break missingId;
      }

      id = R.id.home_zensabex_toolbar;
      BrandedToolbar homeZensabexToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast fails for any other root type.
      return new FragmentHomeZensaBexBinding((ConstraintLayout) rootView, homeDisableZensabexButton,
          homeZensabexActionButton, homeZensabexAddress, homeZensabexCountdownCircle,
          homeZensabexCountdownGroup, homeZensabexCountdownText, homeZensabexCountdownTime,
          homeZensabexFamilyNotified, homeZensabexFamilyNotifiedImage, homeZensabexShowMap,
          homeZensabexText, homeZensabexToolbar);
    }
    // getResourceName turns the int id into its full package-qualified name, which makes the
    // message readable where the raw number would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
