/*
 * Binds the view_no_internet layout: a ConstraintLayout root with a retry button. Besides the
 * usual inflate route, FragmentManualBinding, FragmentManualsBinding and FragmentVideoBinding call
 * bind directly on an included layout's root to get this as a nested binding. bind throws a
 * NullPointerException naming no_internet_try_again when the button is absent.
 */
package com.pelrano.selterix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelrano.selterix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for view_no_internet.
 */
public final class ViewNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the id no_internet_try_again, whose name differs from this field's name.
   */
  @NonNull
  public final Button retryButton;

  private ViewNoInternetBinding(@NonNull ConstraintLayout rootView, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the ConstraintLayout root is returned for bind.
    View root = inflater.inflate(R.layout.view_no_internet, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_internet_try_again;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, which also applies to every include root the other
      // bindings pass in.
      return new ViewNoInternetBinding((ConstraintLayout) rootView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
