/*
 * Binds the activity_car_manufacturers layout: an app bar with a toolbar, a search text field
 * inside its TextInputLayout, and a fast-scroll recycler view. inflate creates the tree and bind
 * resolves the five children in a fixed order, casting the root to ConstraintLayout only when
 * building the holder. A missing child raises a NullPointerException with the resource name of the
 * first id not found. All references are final after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrano.selterix.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.l4digital.fastscroll.FastScrollRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarManufacturersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FastScrollRecyclerView manufacturersRecyclerView;

  @NonNull
  public final TextInputEditText manufacturersSearch;

  @NonNull
  public final TextInputLayout manufacturersSearchLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private CarManufacturersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull FastScrollRecyclerView manufacturersRecyclerView,
      @NonNull TextInputEditText manufacturersSearch,
      @NonNull TextInputLayout manufacturersSearchLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.manufacturersRecyclerView = manufacturersRecyclerView;
    this.manufacturersSearch = manufacturersSearch;
    this.manufacturersSearchLayout = manufacturersSearchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarManufacturersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarManufacturersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is attached by addView instead, which
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_car_manufacturers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarManufacturersBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its last assigned value survives a break. If
    // manufacturers_search were missing, the two earlier lookups would succeed and id would be
    // R.id.manufacturers_search when the exception is built.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.manufacturers_recycler_view;
      FastScrollRecyclerView manufacturersRecyclerView =
          ViewBindings.findChildViewById(rootView, id);
      if (manufacturersRecyclerView == null) {
        break missingId;
      }

      id = R.id.manufacturers_search;
      TextInputEditText manufacturersSearch = ViewBindings.findChildViewById(rootView, id);
      if (manufacturersSearch == null) {
        break missingId;
      }

      id = R.id.manufacturers_search_layout;
      TextInputLayout manufacturersSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (manufacturersSearchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a wrong root type shows up
      // as ClassCastException here rather than during the lookups.
      return new CarManufacturersBinding((ConstraintLayout) rootView, appBarLayout,
          manufacturersRecyclerView, manufacturersSearch, manufacturersSearchLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
