/*
 * Binds an already inflated no-internet screen held in a ConstraintLayout: caption and title text,
 * a try-again button and a phone icon. There is no inflate method, so callers inflate or include
 * the layout themselves and pass its root to bind. bind resolves the four children and throws a
 * NullPointerException for the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrano.selterix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noInternetCaption;

  @NonNull
  public final TextView noInternetTitle;

  @NonNull
  public final Button noInternetTryAgain;

  @NonNull
  public final ImageView phoneIcon;

  private NoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noInternetCaption, @NonNull TextView noInternetTitle,
      @NonNull Button noInternetTryAgain, @NonNull ImageView phoneIcon) {
    this.rootView = rootView;
    this.noInternetCaption = noInternetCaption;
    this.noInternetTitle = noInternetTitle;
    this.noInternetTryAgain = noInternetTryAgain;
    this.phoneIcon = phoneIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's ConstraintLayout root. The cast happens only after all four
   * lookups, so a wrong root type raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static NoInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_internet_caption;
      TextView noInternetCaption = ViewBindings.findChildViewById(rootView, id);
      if (noInternetCaption == null) {
        break missingId;
      }

      id = R.id.no_internet_title;
      TextView noInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitle == null) {
        break missingId;
      }

      id = R.id.no_internet_try_again;
      Button noInternetTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTryAgain == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      return new NoInternetBinding((ConstraintLayout) rootView, noInternetCaption,
          noInternetTitle, noInternetTryAgain, phoneIcon);
    }
    // getResourceName turns the stored numeric id into its full resource name for the message,
    // such as package:id/phone_icon when the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
