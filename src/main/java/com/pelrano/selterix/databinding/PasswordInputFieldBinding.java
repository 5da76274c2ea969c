/*
 * Binds the view_password_input_field layout, whose root is a TextInputLayout containing a
 * TextInputEditText. Only the edit text is looked up by id. The root serves both as the binding's
 * root and as its inputLayout field. inflate passes the built root to bind, which throws a
 * NullPointerException naming edit_text if that view is absent.
 */
package com.pelrano.selterix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrano.selterix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for view_password_input_field.
 */
public final class PasswordInputFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  /**
   * The same object as the root returned by getRoot; both references point at one TextInputLayout.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  private PasswordInputFieldBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText editText, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the TextInputLayout root is returned and can be cast in bind.
    View root = inflater.inflate(R.layout.view_password_input_field, parent, false);
    // Requires a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordInputFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers descendants of the root at any depth, so the edit text is found even
      // though it sits inside the input layout's own nested containers.
      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for inputLayout; a root that is not a
      // TextInputLayout fails here with ClassCastException.
      return new PasswordInputFieldBinding((TextInputLayout) rootView, editText,
          (TextInputLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
