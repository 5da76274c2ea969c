/*
 * Builds and holds typed references to the views of the activity_forgot_password layout, so
 * callers avoid repeated lookups. Either inflate overload creates the view tree and hands its root
 * to bind. bind finds seven required descendants by ID and passes them, with the root, to the
 * private constructor. The object keeps no other state, and getRoot returns the same root view
 * that bind received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_forgot_password.
 */
public final class ForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is set once in the constructor, so it always points at the
   * view that bind found for this instance.
   */
  @NonNull
  public final StatefulButton emailButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView forgotPasswordSuccess;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final BrandedToolbar toolbarLayout;

  private ForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatefulButton emailButton, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextView forgotPasswordSuccess,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull BrandedToolbar toolbarLayout) {
    this.rootView = rootView;
    this.emailButton = emailButton;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.forgotPasswordSuccess = forgotPasswordSuccess;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create fitting layout parameters for the root.
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is what bind needs. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.email_button;
      StatefulButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_success;
      TextView forgotPasswordSuccess = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSuccess == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      BrandedToolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ForgotPasswordBinding((ConstraintLayout) rootView, emailButton, emailEditText,
          emailInputLayout, forgotPasswordSuccess, subtitleTextView, titleTextView, toolbarLayout);
    }
    // Example: if email_edit_text is absent, id still equals R.id.email_edit_text at the break, so
    // the message names that resource entry, and the five later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
