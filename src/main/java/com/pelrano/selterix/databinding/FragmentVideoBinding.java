/*
 * Binds the fragment_video layout: a ConstraintLayout root that holds a divider, a WebView and an
 * included no-internet layout. The included layout is exposed as a nested ViewNoInternetBinding.
 * bind resolves the divider, then the include, which it binds in turn, then the WebView. A missing
 * view in that order stops construction with a NullPointerException naming its id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_video.
 */
public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class at the divider id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Gives access to the retry button and root of the included layout.
   */
  @NonNull
  public final ViewNoInternetBinding retryLayout;

  @NonNull
  public final WebView webView;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ViewNoInternetBinding retryLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.divider = divider;
    this.retryLayout = retryLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, which bind requires, while the
    // parent still shapes layout params.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // The nested bind casts the include root to ConstraintLayout and requires its retry button;
      // it throws its own exception before web_view is checked.
      ViewNoInternetBinding binding_retryLayout = ViewNoInternetBinding.bind(retryLayout);

      id = R.id.web_view;
      // The WebView is looked up last, so a missing WebView is reported only when the divider and
      // retry layout are both present.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FragmentVideoBinding((ConstraintLayout) rootView, divider, binding_retryLayout,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
