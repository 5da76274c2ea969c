/*
 * Gives typed access to the views of the OBD installation layout, whose root is an
 * OnboardingLayout, through a description and a title. bind looks up those two by id and fills
 * onboardingLayout with the root itself, so onboardingLayout and getRoot return the same object.
 * If either text view is missing, bind throws naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.onboarding.OnboardingLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityObdInstallationBinding implements ViewBinding {
  @NonNull
  private final OnboardingLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final OnboardingLayout onboardingLayout;

  @NonNull
  public final TextView title;

  private ActivityObdInstallationBinding(@NonNull OnboardingLayout rootView,
      @NonNull TextView description, @NonNull OnboardingLayout onboardingLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.onboardingLayout = onboardingLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public OnboardingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only gives layout params. Attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_obd_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdInstallationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root itself is this view, and a search among its children would not find the root, so
      // it is cast. Another root type throws ClassCastException here, after description and before
      // title.
      OnboardingLayout onboardingLayout = (OnboardingLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The repeated cast cannot fail once the one above has passed.
      return new ActivityObdInstallationBinding((OnboardingLayout) rootView, description,
          onboardingLayout, title);
    }
    // id names the failed lookup, for example R.id.title when the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
