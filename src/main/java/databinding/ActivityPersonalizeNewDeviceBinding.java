/*
 * Maps the activity_personalize_new_device layout onto typed fields: a toolbar, a name input, a
 * car description field with its layout, an image view with an action button, a description text,
 * a ContactSupportView and a continue button. Either inflate overload creates the view tree and
 * forwards its root to bind, the only caller of the private constructor. bind checks the nine
 * children in a fixed order and stops at the first missing one, so construction happens only when
 * every view exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.support.ContactSupportView;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_personalize_new_device.
 */
public final class ActivityPersonalizeNewDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar appBar;

  /**
   * A TextInputLayout looked up by its own ID, separately from carDescriptionInput; bind does not
   * check that one holds the other.
   */
  @NonNull
  public final TextInputLayout carDescription;

  @NonNull
  public final TextInputEditText carDescriptionInput;

  @NonNull
  public final StatefulButton continueButton;

  @NonNull
  public final ContactSupportView countryCodePicker;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button imageAction;

  @NonNull
  public final ImageView imageHolder;

  @NonNull
  public final TextInputEditText nameInput;

  private ActivityPersonalizeNewDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar appBar, @NonNull TextInputLayout carDescription,
      @NonNull TextInputEditText carDescriptionInput, @NonNull StatefulButton continueButton,
      @NonNull ContactSupportView countryCodePicker, @NonNull TextView descriptionText,
      @NonNull Button imageAction, @NonNull ImageView imageHolder,
      @NonNull TextInputEditText nameInput) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.carDescription = carDescription;
    this.carDescriptionInput = carDescriptionInput;
    this.continueButton = continueButton;
    this.countryCodePicker = countryCodePicker;
    this.descriptionText = descriptionText;
    this.imageAction = imageAction;
    this.imageHolder = imageHolder;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizeNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizeNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards with addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_personalize_new_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizeNewDeviceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that returned null.
    int id;
    missingId: {
      id = R.id.app_bar;
      BrandedToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.car_description;
      TextInputLayout carDescription = ViewBindings.findChildViewById(rootView, id);
      if (carDescription == null) {
        break missingId;
      }

      id = R.id.car_description_input;
      TextInputEditText carDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (carDescriptionInput == null) {
        break missingId;
      }

      id = R.id.continue_button;
      StatefulButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
      // findChildViewById is generic, so if the view with this ID is of another class, the
      // mismatch surfaces as ClassCastException at this assignment, not as a missing-view error.
      ContactSupportView countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image_action;
      Button imageAction = ViewBindings.findChildViewById(rootView, id);
      if (imageAction == null) {
        break missingId;
      }

      id = R.id.image_holder;
      ImageView imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // Reached after all nine lookups; the root cast requires a ConstraintLayout.
      return new ActivityPersonalizeNewDeviceBinding((ConstraintLayout) rootView, appBar,
          carDescription, carDescriptionInput, continueButton, countryCodePicker, descriptionText,
          imageAction, imageHolder, nameInput);
    }
    // If image_action is missing, the six lookups before it pass, id remains R.id.image_action,
    // and the message reads "Missing required view with ID: " followed by its
    // package:id/image_action name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
