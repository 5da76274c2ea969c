/*
 * Binds dialog_change_photo, a LinearLayout holding two TextView options exposed as changeOption
 * and deleteOption. bind looks them up by change_photo_dialog_change and
 * change_photo_dialog_delete, in that order, and throws naming the first id it cannot find instead
 * of returning a partly filled binding.
 */
package com.pelrano.selterix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrano.selterix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for dialog_change_photo.
 */
public final class DialogChangePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeOption;

  @NonNull
  public final TextView deleteOption;

  private DialogChangePhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView changeOption,
      @NonNull TextView deleteOption) {
    this.rootView = rootView;
    this.changeOption = changeOption;
    this.deleteOption = deleteOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the call returns the dialog layout's root, which
    // bind needs; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_change_photo, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePhotoBinding bind(@NonNull View rootView) {
    int id;
    // A missing change option breaks out before the delete option is looked up, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.change_photo_dialog_change;
      TextView changeOption = ViewBindings.findChildViewById(rootView, id);
      if (changeOption == null) {
        break missingId;
      }

      id = R.id.change_photo_dialog_delete;
      TextView deleteOption = ViewBindings.findChildViewById(rootView, id);
      if (deleteOption == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new DialogChangePhotoBinding((LinearLayout) rootView, changeOption, deleteOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
