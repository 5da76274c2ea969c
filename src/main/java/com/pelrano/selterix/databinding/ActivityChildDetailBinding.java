/*
 * Wraps the inflated child detail layout in typed references, so the activity reaches its views as
 * fields instead of looking each one up. inflate builds the view tree and passes it to bind. bind
 * finds each required view under the root and either builds the binding or throws an error that
 * names the first view it could not find. Several public fields receive the same view object, so a
 * change made through one field also changes what the other shows.
 */
package com.pelrano.selterix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.support.ContactSupportView;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_child_detail.
 */
public final class ActivityChildDetailBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; every other field is found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button avatarButton;

  @NonNull
  public final TextInputEditText birthdayField;

  @NonNull
  public final TextInputLayout birthdayLayout;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final StatefulButton continueButton;

  @NonNull
  public final ComposeView delete;

  /**
   * Holds the same Button as avatarButton: bind finds it once by R.id.edit_photo and passes it for
   * both parameters.
   */
  @NonNull
  public final Button editPhotoButton;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final TextInputEditText heightField;

  @NonNull
  public final TextInputLayout heightLayout;

  @NonNull
  public final TextInputEditText nameField;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final ContactSupportView phoneField;

  @NonNull
  public final ShapeableImageView photo;

  /**
   * bind passes the view it found by R.id.photo for both photo and photoButton, so these two
   * fields hold one view.
   */
  @NonNull
  public final ShapeableImageView photoButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the same StatefulButton as continueButton; both come from the lookup by
   * R.id.stateful_button.
   */
  @NonNull
  public final StatefulButton statefulButton;

  /**
   * Holds the same ContactSupportView as phoneField; both come from the lookup by
   * R.id.support_view.
   */
  @NonNull
  public final ContactSupportView supportView;

  /**
   * Holds the same BrandedToolbar as brandedToolbar.
   */
  @NonNull
  public final BrandedToolbar toolbarLayout;

  @NonNull
  public final TextInputEditText weightField;

  @NonNull
  public final TextInputLayout weightLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor only stores the references.
   */
  private ActivityChildDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button avatarButton, @NonNull TextInputEditText birthdayField,
      @NonNull TextInputLayout birthdayLayout, @NonNull BrandedToolbar brandedToolbar,
      @NonNull Group contentGroup, @NonNull StatefulButton continueButton,
      @NonNull ComposeView delete, @NonNull Button editPhotoButton, @NonNull Group errorGroup,
      @NonNull Group headerGroup, @NonNull TextInputEditText heightField,
      @NonNull TextInputLayout heightLayout, @NonNull TextInputEditText nameField,
      @NonNull TextInputLayout nameLayout, @NonNull ContactSupportView phoneField,
      @NonNull ShapeableImageView photo, @NonNull ShapeableImageView photoButton,
      @NonNull ScrollView scrollView, @NonNull StatefulButton statefulButton,
      @NonNull ContactSupportView supportView, @NonNull BrandedToolbar toolbarLayout,
      @NonNull TextInputEditText weightField, @NonNull TextInputLayout weightLayout) {
    this.rootView = rootView;
    this.avatarButton = avatarButton;
    this.birthdayField = birthdayField;
    this.birthdayLayout = birthdayLayout;
    this.brandedToolbar = brandedToolbar;
    this.contentGroup = contentGroup;
    this.continueButton = continueButton;
    this.delete = delete;
    this.editPhotoButton = editPhotoButton;
    this.errorGroup = errorGroup;
    this.headerGroup = headerGroup;
    this.heightField = heightField;
    this.heightLayout = heightLayout;
    this.nameField = nameField;
    this.nameLayout = nameLayout;
    this.phoneField = phoneField;
    this.photo = photo;
    this.photoButton = photoButton;
    this.scrollView = scrollView;
    this.statefulButton = statefulButton;
    this.supportView = supportView;
    this.toolbarLayout = toolbarLayout;
    this.weightField = weightField;
    this.weightLayout = weightLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityChildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind receives the ConstraintLayout it casts to. Adding the root to the parent happens
    // afterwards, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_child_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup fails and the code breaks out of the labelled
    // block, id still names the view that was missing.
    int id;
    missingId: {
      // Found under the edit_photo ID although it is stored as avatarButton. Each later lookup
      // also uses the layout's ID, which can differ from the name of the field it fills.
      id = R.id.edit_photo;
      Button avatarButton = ViewBindings.findChildViewById(rootView, id);
      if (avatarButton == null) {
        break missingId;
      }

      id = R.id.birthday_field;
      TextInputEditText birthdayField = ViewBindings.findChildViewById(rootView, id);
      if (birthdayField == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextInputLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      // Found by stateful_button; bind stores it twice, as continueButton and as statefulButton.
      id = R.id.stateful_button;
      StatefulButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.delete;
      ComposeView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.header_group;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.height_field;
      TextInputEditText heightField = ViewBindings.findChildViewById(rootView, id);
      if (heightField == null) {
        break missingId;
      }

      id = R.id.height;
      TextInputLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.name_field;
      TextInputEditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // Found by support_view; bind stores it twice, as phoneField and as supportView.
      id = R.id.support_view;
      ContactSupportView phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      // The only image lookup; its result also fills photoButton.
      id = R.id.photo;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.weight_field;
      TextInputEditText weightField = ViewBindings.findChildViewById(rootView, id);
      if (weightField == null) {
        break missingId;
      }

      id = R.id.weight;
      TextInputLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast assumes the layout's root is a
      // ConstraintLayout, and any other root type throws ClassCastException here. Arguments are
      // passed by position, so the views that appear twice in the argument list are the shared
      // fields described above.
      return new ActivityChildDetailBinding((ConstraintLayout) rootView, avatarButton,
          birthdayField, birthdayLayout, brandedToolbar, contentGroup, continueButton, delete,
          avatarButton, errorGroup, headerGroup, heightField, heightLayout, nameField, nameLayout,
          phoneField, photo, photo, scrollView, continueButton, phoneField, brandedToolbar,
          weightField, weightLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, a missing
    // birthday layout gives a message ending in :id/birthday, which shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
