/*
 * Binds the views of the branded toolbar layout into one object with typed fields, either by
 * inflating that layout or by wrapping a root that is already inflated. inflate inflates without
 * attaching, adds the root to the parent on request, and then calls bind. bind looks up each
 * required child by ID and throws on the first one that is absent. The root must be a
 * CoordinatorLayout, and getRoot and toolbarCoordinator return that same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pelrano.selterix.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrandedToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarBrand;

  /**
   * Not a separate child: bind fills this with the root itself cast to CoordinatorLayout, so it is
   * the same instance getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout toolbarCoordinator;

  @NonNull
  public final ImageView toolbarOverlay;

  private BrandedToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar toolbar,
      @NonNull View toolbarBrand, @NonNull CoordinatorLayout toolbarCoordinator,
      @NonNull ImageView toolbarOverlay) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.toolbarBrand = toolbarBrand;
    this.toolbarCoordinator = toolbarCoordinator;
    this.toolbarOverlay = toolbarOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandedToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without
    // attaching; when attachToParent is true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.branded_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandedToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // id always holds the ID being looked up, so after a break it names the first missing view;
    // e.g. with the toolbar absent the message names R.id.toolbar and the overlay is never
    // checked.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_brand;
      View toolbarBrand = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBrand == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root of another type throws ClassCastException here, before
      // the overlay is looked up.
      CoordinatorLayout toolbarCoordinator = (CoordinatorLayout) rootView;

      id = R.id.toolbar_overlay;
      ImageView toolbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOverlay == null) {
        break missingId;
      }

      return new BrandedToolbarBinding((CoordinatorLayout) rootView, appBarLayout, toolbar,
          toolbarBrand, toolbarCoordinator, toolbarOverlay);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
