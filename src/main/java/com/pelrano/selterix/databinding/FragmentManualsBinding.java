/*
 * Binds the fragment_manuals layout: a FrameLayout root with a CoordinatorLayout, a RecyclerView
 * and an included no-internet layout. The included layout is wrapped in a nested
 * ViewNoInternetBinding. Both inflate overloads end in bind. bind resolves the include first, then
 * the coordinator and the list, and constructs the binding only when all three are found;
 * otherwise it throws a NullPointerException naming the missing id.
 */
package com.pelrano.selterix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrano.selterix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_manuals.
 */
public final class FragmentManualsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view; its retryButton and root are reached through it.
   */
  @NonNull
  public final ViewNoInternetBinding errorLayout;

  @NonNull
  public final CoordinatorLayout manualsLayout;

  @NonNull
  public final RecyclerView manualsRecyclerView;

  private FragmentManualsBinding(@NonNull FrameLayout rootView,
      @NonNull ViewNoInternetBinding errorLayout, @NonNull CoordinatorLayout manualsLayout,
      @NonNull RecyclerView manualsRecyclerView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.manualsLayout = manualsLayout;
    this.manualsRecyclerView = manualsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields correct layout params and still
    // returns the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_manuals, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_layout;
      // Found as a plain View; its type is checked only inside the nested bind below, which casts
      // it to ConstraintLayout.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // A failure inside this nested bind surfaces as an exception naming the retry button id,
      // before manuals_layout is even looked up.
      ViewNoInternetBinding binding_errorLayout = ViewNoInternetBinding.bind(errorLayout);

      id = R.id.manuals_layout;
      // The view at this id must be a CoordinatorLayout; another class fails with
      // ClassCastException on assignment.
      CoordinatorLayout manualsLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualsLayout == null) {
        break missingId;
      }

      id = R.id.manuals_recycler_view;
      RecyclerView manualsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (manualsRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentManualsBinding((FrameLayout) rootView, binding_errorLayout, manualsLayout,
          manualsRecyclerView);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
