/*
 * Gives typed access to the views of the firmware update layout, whose root is an
 * OnboardingLayout, through fields for a checkbox container, a description, an engine checkbox and
 * a title. bind looks up those four children by id and fills onboardingLayout with the root
 * itself, so onboardingLayout and getRoot return the same object. A missing child makes bind
 * throw, naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.onboarding.OnboardingLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final OnboardingLayout rootView;

  @NonNull
  public final LinearLayout checkboxHolder;

  @NonNull
  public final TextView description;

  @NonNull
  public final CheckBox engineCheckbox;

  /**
   * Same object as rootView: it is public, while rootView is reached through getRoot.
   */
  @NonNull
  public final OnboardingLayout onboardingLayout;

  @NonNull
  public final TextView title;

  private ActivityFirmwareUpdateBinding(@NonNull OnboardingLayout rootView,
      @NonNull LinearLayout checkboxHolder, @NonNull TextView description,
      @NonNull CheckBox engineCheckbox, @NonNull OnboardingLayout onboardingLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkboxHolder = checkboxHolder;
    this.description = description;
    this.engineCheckbox = engineCheckbox;
    this.onboardingLayout = onboardingLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public OnboardingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only gives layout params, and the addView below attaches the root
    // when asked. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.checkbox_holder;
      LinearLayout checkboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHolder == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.engine_checkbox;
      CheckBox engineCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (engineCheckbox == null) {
        break missingId;
      }

      // This field's view is the root itself, which a search among the root's children would not
      // find, so it is cast instead. A root of another type throws ClassCastException here, before
      // title is checked.
      OnboardingLayout onboardingLayout = (OnboardingLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This second cast repeats the one above and cannot fail once that one has passed.
      return new ActivityFirmwareUpdateBinding((OnboardingLayout) rootView, checkboxHolder,
          description, engineCheckbox, onboardingLayout, title);
    }
    // id still holds the failed lookup, for example R.id.title if only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
