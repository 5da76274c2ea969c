/*
 * Holds typed references to the views of the activity_create_account_step2 layout, so callers can
 * reach the toolbar, the email, password and country fields, the terms checkbox with its text, and
 * the continue button without doing their own lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each required child by ID and fails on the first
 * one that is missing. A caller that already has an inflated root can call bind directly. Every
 * field is final and set once in the private constructor, and only bind calls that constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binding for activity_create_account_step2.
 */
public final class ActivityCreateAccountStep2Binding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar appBar;

  @NonNull
  public final StatefulButton continueButton;

  @NonNull
  public final TextInputEditText countryInput;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextView createAccountStep2TermsCheckText;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final CheckBox termsCheckBox;

  private ActivityCreateAccountStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar appBar, @NonNull StatefulButton continueButton,
      @NonNull TextInputEditText countryInput, @NonNull TextInputLayout countryLayout,
      @NonNull TextView createAccountStep2TermsCheckText, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText passwordInput, @NonNull CheckBox termsCheckBox) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.continueButton = continueButton;
    this.countryInput = countryInput;
    this.countryLayout = countryLayout;
    this.createAccountStep2TermsCheckText = createAccountStep2TermsCheckText;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.termsCheckBox = termsCheckBox;
  }

  /**
   * Returns ConstraintLayout rather than View, which the ViewBinding contract allows, so callers
   * get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * parameters for the root. Attaching is done afterwards by addView, which means attachToParent
   * true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityCreateAccountStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_account_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountStep2Binding bind(@NonNull View rootView) {
    // id is assigned before each lookup. When a lookup returns null and the break leaves the
    // labeled block, id still names the view that was missing.
    int id;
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

      id = R.id.country_input;
      TextInputEditText countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.country_layout;
      TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.create_account_step2_terms_check_text;
      TextView createAccountStep2TermsCheckText = ViewBindings.findChildViewById(rootView, id);
      if (createAccountStep2TermsCheckText == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.terms_check_box;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast to ConstraintLayout, so a
      // root of another type throws ClassCastException here.
      return new ActivityCreateAccountStep2Binding((ConstraintLayout) rootView, appBar,
          continueButton, countryInput, countryLayout, createAccountStep2TermsCheckText, emailInput,
          passwordInput, termsCheckBox);
    }
    // Lookups run in the order above and the first null stops them, so only one missing ID is
    // reported. For example, if the layout has no email_input, the first five lookups pass, id
    // stays at R.id.email_input, and the message ends with its package:id/email_input resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
