/*
 * Gives typed access to the views of the first account creation step. Its fields are the app bar,
 * the email input and its TextInputLayout, a PasswordInputField, the continue button and a
 * ScrollView. inflate produces the activity_create_account_step1 tree and passes its root to bind.
 * bind resolves each view by id and fails fast with NullPointerException on the first one it
 * cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.form.PasswordInputField;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_create_account_step1.
 */
public final class ActivityCreateAccountStep1Binding implements ViewBinding {
  /**
   * The ConstraintLayout root is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar appBar;

  @NonNull
  public final StatefulButton continueButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final PasswordInputField passwordLayout;

  @NonNull
  public final ScrollView scrollView;

  private ActivityCreateAccountStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar appBar, @NonNull StatefulButton continueButton,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout,
      @NonNull PasswordInputField passwordLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.continueButton = continueButton;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is inflated unattached so that bind always gets the layout's own root view. When a
    // parent is given, it still contributes layout params.
    View root = inflater.inflate(R.layout.activity_create_account_step1, parent, false);
    if (attachToParent) {
      // addView is called on parent, so a null parent together with attachToParent true cannot be
      // used.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountStep1Binding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the exception message can name the view that was not
    // found.
    int id;
    // The checks run in field order and stop at the first null: if both emailInput and
    // passwordLayout were absent, only email_input would be reported.
    missingId: {
      id = R.id.app_bar;
      BrandedToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.continue_button;
      StatefulButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      PasswordInputField passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the bound view is the ConstraintLayout root of this layout.
      return new ActivityCreateAccountStep1Binding((ConstraintLayout) rootView, appBar,
          continueButton, emailInput, emailLayout, passwordLayout, scrollView);
    }
    // The resource name makes the failing id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
