/*
 * Wraps the activity_children_list layout so callers reach its nine child views through typed
 * final fields instead of repeated id lookups. Callers either inflate the layout through one of
 * the two inflate overloads or pass an already inflated root to bind. Both paths end in bind,
 * which resolves every required id in a fixed order and only then calls the private constructor. A
 * binding is therefore never created half filled: either all fields are non-null or bind throws.
 * getRoot returns the ConstraintLayout that the fields live under.
 */
package com.pelrano.selterix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.support.ContactSupportView;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_children_list.
 */
public final class ActivityChildrenListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Group childrenListGroup;

  /**
   * Resolved from R.id.children_list rather than an id named after the field.
   */
  @NonNull
  public final RecyclerView childrenRecycler;

  /**
   * Resolved from R.id.support_view, so the layout must keep that id on a ContactSupportView for
   * bind to succeed.
   */
  @NonNull
  public final ContactSupportView countryView;

  @NonNull
  public final ScrollView errorGroup;

  @NonNull
  public final ScrollView firstChildGroup;

  /**
   * subtitleText and titleText come from children_list_subtitle and children_list_title
   * respectively.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Resolved from R.id.branded_toolbar.
   */
  @NonNull
  public final BrandedToolbar toolbarView;

  private ActivityChildrenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull Group childrenListGroup,
      @NonNull RecyclerView childrenRecycler, @NonNull ContactSupportView countryView,
      @NonNull ScrollView errorGroup, @NonNull ScrollView firstChildGroup,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull BrandedToolbar toolbarView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.childrenListGroup = childrenListGroup;
    this.childrenRecycler = childrenRecycler;
    this.countryView = countryView;
    this.errorGroup = errorGroup;
    this.firstChildGroup = firstChildGroup;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildrenListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildrenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater use the parent's layout params without
    // attaching, so the call returns the layout's own root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.activity_children_list, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildrenListBinding bind(@NonNull View rootView) {
    // Each step writes the id before looking it up, so when a lookup fails and breaks out of the
    // block, id still names the missing view and the message below can report it.
    int id;
    // Lookups run in declaration order and stop at the first miss; if both action_button and
    // children_list are absent, only action_button is reported.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.children_list_group;
      Group childrenListGroup = ViewBindings.findChildViewById(rootView, id);
      if (childrenListGroup == null) {
        break missingId;
      }

      id = R.id.children_list;
      RecyclerView childrenRecycler = ViewBindings.findChildViewById(rootView, id);
      if (childrenRecycler == null) {
        break missingId;
      }

      id = R.id.support_view;
      ContactSupportView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.error_group;
      ScrollView errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.first_child_group;
      ScrollView firstChildGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstChildGroup == null) {
        break missingId;
      }

      id = R.id.children_list_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.children_list_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.branded_toolbar;
      BrandedToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if bind is given a root of
      // another type, even when every child id was found.
      return new ActivityChildrenListBinding((ConstraintLayout) rootView, actionButton,
          childrenListGroup, childrenRecycler, countryView, errorGroup, firstChildGroup,
          subtitleText, titleText, toolbarView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
