/*
 * Gives typed access to the views of the activity_login layout: the header toolbar, the email
 * field and its layout, the password field, the forgot-password text, the sign-up and continue
 * buttons, and a constraint Group. Either inflate overload builds the tree and hands the new root
 * to bind. bind resolves all eight child views by ID and either returns a fully populated binding
 * or throws. No field can be null once construction succeeds, since bind reaches the constructor
 * only after every lookup has returned a view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.form.PasswordInputField;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatefulButton continueButton;

  @NonNull
  public final BrandedToolbar headerLayout;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout inputEmailLayout;

  @NonNull
  public final PasswordInputField inputPassword;

  /**
   * Bound like any other child view. In ConstraintLayout a Group is a helper that applies its
   * visibility to the views it references, so changing this field's visibility affects those views
   * rather than a drawn widget of its own.
   */
  @NonNull
  public final Group loginAccountWithoutPasswordGroup;

  @NonNull
  public final TextView loginForgotPassword;

  @NonNull
  public final Button signUpButton;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatefulButton continueButton, @NonNull BrandedToolbar headerLayout,
      @NonNull TextInputEditText inputEmail, @NonNull TextInputLayout inputEmailLayout,
      @NonNull PasswordInputField inputPassword, @NonNull Group loginAccountWithoutPasswordGroup,
      @NonNull TextView loginForgotPassword, @NonNull Button signUpButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.headerLayout = headerLayout;
    this.inputEmail = inputEmail;
    this.inputEmailLayout = inputEmailLayout;
    this.inputPassword = inputPassword;
    this.loginAccountWithoutPasswordGroup = loginAccountWithoutPasswordGroup;
    this.loginForgotPassword = loginForgotPassword;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent-derived layout parameters and is left detached for
   * the caller.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent is used only for layout parameters. Attaching
    // afterwards with addView means attachToParent true must not be combined with a null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. The labeled block below breaks out on the first
    // null, so this value identifies the missing view for the error message.
    int id;
    missingId: {
      id = R.id.continue_button;
      StatefulButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      BrandedToolbar headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_email_layout;
      TextInputLayout inputEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailLayout == null) {
        break missingId;
      }

      id = R.id.input_password;
      PasswordInputField inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.login_account_without_password_group;
      Group loginAccountWithoutPasswordGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountWithoutPasswordGroup == null) {
        break missingId;
      }

      id = R.id.login_forgot_password;
      TextView loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root is cast to ConstraintLayout, so binding a root of
      // another type throws ClassCastException here even though every child was found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, continueButton, headerLayout,
          inputEmail, inputEmailLayout, inputPassword, loginAccountWithoutPasswordGroup,
          loginForgotPassword, signUpButton);
    }
    // Turns the numeric ID into its resource name. For example, a layout lacking input_password
    // passes the first four lookups and throws with a message ending in :id/input_password; views
    // after the missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
