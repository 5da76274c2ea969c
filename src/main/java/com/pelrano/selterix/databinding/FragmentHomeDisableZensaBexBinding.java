/*
 * Holds typed references to the toolbar, primary button and remaining-time text of the
 * fragment_home_disable_child_alone layout. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each required child and only then constructs the binding, and it
 * also accepts a view that was inflated elsewhere. A missing child ends in a NullPointerException,
 * so every instance that gets built holds all three views.
 */
package com.pelrano.selterix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_home_disable_child_alone.
 */
public final class FragmentHomeDisableZensaBexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar appBar;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView remainingTimeText;

  private FragmentHomeDisableZensaBexBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar appBar, @NonNull Button primaryButton,
      @NonNull TextView remainingTimeText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.primaryButton = primaryButton;
    this.remainingTimeText = remainingTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDisableZensaBexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDisableZensaBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent then only supplies layout
    // params, and inflate returns the layout root rather than the parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_home_disable_child_alone, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDisableZensaBexBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw below with id still holding that view's id. If
    // app_bar is found but primary_button is not, the message gives primary_button's full resource
    // name.
    missingId: {
      id = R.id.app_bar;
      BrandedToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.remaining_time_text;
      TextView remainingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new FragmentHomeDisableZensaBexBinding((ConstraintLayout) rootView, appBar,
          primaryButton, remainingTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
