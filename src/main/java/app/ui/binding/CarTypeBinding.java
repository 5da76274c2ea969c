/*
 * Binds activity_car_type, which holds a BrandedToolbar and a FrameLayout container under a
 * ConstraintLayout root. inflate builds the tree, and bind resolves both children before the
 * constructor stores them with the cast root. An absent child aborts with a NullPointerException
 * naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  @NonNull
  public final FrameLayout carTypeContainer;

  private CarTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar, @NonNull FrameLayout carTypeContainer) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.carTypeContainer = carTypeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach flag, so the inflated root stays detached until the
    // caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run branded_toolbar first, then car_type_container. If both are missing, only
    // branded_toolbar is reported, because the first null breaks out before the second search.
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.car_type_container;
      FrameLayout carTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (carTypeContainer == null) {
        break missingId;
      }

      return new CarTypeBinding((ConstraintLayout) rootView, brandedToolbar, carTypeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
