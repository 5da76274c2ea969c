/*
 * Binds the set_your_profile layout: given and family name inputs, a country input with its
 * TextInputLayout, a terms CheckBox with its text, a continue StatefulButton and a BrandedToolbar,
 * all under a ConstraintLayout root. inflate builds the tree and hands its root to bind, which
 * looks up the eight views in a fixed order and creates the binding only when all are found. The
 * private constructor only stores them, and getRoot returns the root bound in bind.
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
 * Binding for set_your_profile.
 */
public final class SetYourProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatefulButton setYourProfileContinueButton;

  /**
   * The country edit text and its enclosing layout are separate fields bound from separate IDs, so
   * both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText setYourProfileCountry;

  @NonNull
  public final TextInputLayout setYourProfileCountryLayout;

  @NonNull
  public final TextInputEditText setYourProfileFamilyName;

  @NonNull
  public final TextInputEditText setYourProfileGivenName;

  /**
   * The CheckBox and setYourProfileTermsCheckText are distinct views with distinct IDs.
   */
  @NonNull
  public final CheckBox setYourProfileTermsCheck;

  @NonNull
  public final TextView setYourProfileTermsCheckText;

  @NonNull
  public final BrandedToolbar setYourProfileToolbar;

  private SetYourProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatefulButton setYourProfileContinueButton,
      @NonNull TextInputEditText setYourProfileCountry,
      @NonNull TextInputLayout setYourProfileCountryLayout,
      @NonNull TextInputEditText setYourProfileFamilyName,
      @NonNull TextInputEditText setYourProfileGivenName,
      @NonNull CheckBox setYourProfileTermsCheck, @NonNull TextView setYourProfileTermsCheckText,
      @NonNull BrandedToolbar setYourProfileToolbar) {
    this.rootView = rootView;
    this.setYourProfileContinueButton = setYourProfileContinueButton;
    this.setYourProfileCountry = setYourProfileCountry;
    this.setYourProfileCountryLayout = setYourProfileCountryLayout;
    this.setYourProfileFamilyName = setYourProfileFamilyName;
    this.setYourProfileGivenName = setYourProfileGivenName;
    this.setYourProfileTermsCheck = setYourProfileTermsCheck;
    this.setYourProfileTermsCheckText = setYourProfileTermsCheckText;
    this.setYourProfileToolbar = setYourProfileToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetYourProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetYourProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind; when attachToParent is
    // true, the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.set_your_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetYourProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.set_your_profile_continue_button;
      // A null result here, as from every lookup below, leaves the labeled block and skips the
      // constructor.
      StatefulButton setYourProfileContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (setYourProfileContinueButton == null) {
        break missingId;
      }

      id = R.id.set_your_profile_country;
      TextInputEditText setYourProfileCountry = ViewBindings.findChildViewById(rootView, id);
      if (setYourProfileCountry == null) {
        break missingId;
      }

      id = R.id.set_your_profile_country_layout;
      TextInputLayout setYourProfileCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (setYourProfileCountryLayout == null) {
        break missingId;
      }

      id = R.id.set_your_profile_family_name;
      TextInputEditText setYourProfileFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (setYourProfileFamilyName == null) {
        break missingId;
      }

      id = R.id.set_your_profile_given_name;
      TextInputEditText setYourProfileGivenName = ViewBindings.findChildViewById(rootView, id);
      if (setYourProfileGivenName == null) {
        break missingId;
      }

      id = R.id.set_your_profile_terms_check;
      CheckBox setYourProfileTermsCheck = ViewBindings.findChildViewById(rootView, id);
      if (setYourProfileTermsCheck == null) {
        break missingId;
      }

      id = R.id.set_your_profile_terms_check_text;
      TextView setYourProfileTermsCheckText = ViewBindings.findChildViewById(rootView, id);
      if (setYourProfileTermsCheckText == null) {
        break missingId;
      }

      id = R.id.set_your_profile_toolbar;
      BrandedToolbar setYourProfileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (setYourProfileToolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SetYourProfileBinding((ConstraintLayout) rootView, setYourProfileContinueButton,
          setYourProfileCountry, setYourProfileCountryLayout, setYourProfileFamilyName,
          setYourProfileGivenName, setYourProfileTermsCheck, setYourProfileTermsCheckText,
          setYourProfileToolbar);
    }
    // Example: if set_your_profile_terms_check is missing, the first five lookups succeed, id
    // holds that ID at the break, and the exception names it; the terms text and toolbar are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
