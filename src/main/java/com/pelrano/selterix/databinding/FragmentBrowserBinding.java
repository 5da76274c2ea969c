/*
 * Binds fragment_browser, a ConstraintLayout holding a WebView, a toolbar and an included layout.
 * The included part is not exposed as a raw view: bind finds the error_layout view and wraps it
 * with ViewNoInternetBinding.bind, so callers reach its children through that nested binding.
 * Lookups run error_layout, toolbar_view, web_view, and bind throws naming the first missing id.
 */
package com.pelrano.selterix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_browser.
 */
public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found under R.id.error_layout, not the view itself.
   */
  @NonNull
  public final ViewNoInternetBinding errorLayout;

  @NonNull
  public final BrandedToolbar toolbarView;

  @NonNull
  public final WebView webView;

  private FragmentBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewNoInternetBinding errorLayout, @NonNull BrandedToolbar toolbarView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.toolbarView = toolbarView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the inflater returns this layout's root rather than
    // parent; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_layout;
      // Typed as a plain View because it is only passed on to ViewNoInternetBinding.bind.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The nested bind runs before toolbar_view is checked, so any failure inside it surfaces
      // first.
      ViewNoInternetBinding binding_errorLayout = ViewNoInternetBinding.bind(errorLayout);

      id = R.id.toolbar_view;
      BrandedToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root or the cast throws.
      return new FragmentBrowserBinding((ConstraintLayout) rootView, binding_errorLayout,
          toolbarView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
