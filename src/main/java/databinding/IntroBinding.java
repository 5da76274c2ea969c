/*
 * Gives typed access to three required views of the intro layout: a Button, a MaterialButton and a
 * TextView under a ConstraintLayout root. inflate builds the tree and defers to bind, which looks
 * up each view in a fixed order and constructs the binding only when all three are present.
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
import com.google.android.material.button.MaterialButton;
import com.pelrano.selterix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for intro.
 */
public final class IntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueWithFacebook;

  @NonNull
  public final MaterialButton createAccount;

  @NonNull
  public final TextView loginPrompt;

  private IntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueWithFacebook,
      @NonNull MaterialButton createAccount, @NonNull TextView loginPrompt) {
    this.rootView = rootView;
    this.continueWithFacebook = continueWithFacebook;
    this.createAccount = createAccount;
    this.loginPrompt = loginPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the intro layout's root; when attaching is
    // requested, the next step does it.
    View root = inflater.inflate(R.layout.intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the failure message can name the view that broke the
    // chain.
    int id;
    missingId: {
      id = R.id.continue_with_facebook;
      Button continueWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (continueWithFacebook == null) {
        break missingId;
      }

      id = R.id.create_account;
      MaterialButton createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.login_prompt;
      TextView loginPrompt = ViewBindings.findChildViewById(rootView, id);
      if (loginPrompt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new IntroBinding((ConstraintLayout) rootView, continueWithFacebook, createAccount,
          loginPrompt);
    }
    // Example: with create_account absent, continue_with_facebook is found, the second lookup
    // returns null, and the exception names create_account; login_prompt is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
