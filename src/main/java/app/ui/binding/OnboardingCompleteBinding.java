/*
 * Binds the onboarding completion screen, whose root is an OnboardingLayout, to its title and
 * description text views. The one-argument inflate passes a null parent and no attaching to the
 * three-argument form, which inflates and then calls bind. bind looks up both text views and
 * throws if either is absent. The root is exposed through getRoot and also as the layout field;
 * both are the same object.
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

public final class OnboardingCompleteBinding implements ViewBinding {
  @NonNull
  private final OnboardingLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final OnboardingLayout layout;

  @NonNull
  public final TextView title;

  private OnboardingCompleteBinding(@NonNull OnboardingLayout rootView,
      @NonNull TextView description, @NonNull OnboardingLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public OnboardingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingCompleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // Steps run as description lookup, root cast, then title lookup; the first failure stops the
    // rest.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Because the cast sits between the lookups, a root of another type that has a description
      // throws ClassCastException even if title is also absent.
      OnboardingLayout layout = (OnboardingLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OnboardingCompleteBinding((OnboardingLayout) rootView, description, layout,
          title);
    }
    // Only a failed lookup reaches here, and id names the text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
