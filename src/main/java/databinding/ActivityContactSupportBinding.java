/*
 * Gives typed access to the contact support screen's views. inflate builds the
 * activity_contact_support view tree and passes its root to bind, which looks up six child views
 * by id and stores them in final fields next to the ConstraintLayout root. If any view is missing,
 * bind throws NullPointerException naming the first absent id, so every binding it returns has all
 * fields set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_contact_support.
 */
public final class ActivityContactSupportBinding implements ViewBinding {
  /**
   * The root is private so callers reach it only through getRoot from the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  @NonNull
  public final StatefulButton contactSupportDoneButton;

  @NonNull
  public final LinearLayout contactSupportLayout;

  @NonNull
  public final TextInputEditText contactSupportMessageInput;

  @NonNull
  public final StatefulButton contactSupportSendButton;

  @NonNull
  public final LinearLayout contactSupportSuccessLayout;

  private ActivityContactSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar, @NonNull StatefulButton contactSupportDoneButton,
      @NonNull LinearLayout contactSupportLayout,
      @NonNull TextInputEditText contactSupportMessageInput,
      @NonNull StatefulButton contactSupportSendButton,
      @NonNull LinearLayout contactSupportSuccessLayout) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.contactSupportDoneButton = contactSupportDoneButton;
    this.contactSupportLayout = contactSupportLayout;
    this.contactSupportMessageInput = contactSupportMessageInput;
    this.contactSupportSendButton = contactSupportSendButton;
    this.contactSupportSuccessLayout = contactSupportSuccessLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached until the caller
    // places it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Attaching is done
    // separately below so that bind receives the inflated root and not the parent, which inflate
    // would return if it attached.
    View root = inflater.inflate(R.layout.activity_contact_support, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactSupportBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup breaks out on its first null, so later views are not searched. The error
    // therefore names only the first missing view in this order.
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.contact_support_done_button;
      StatefulButton contactSupportDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportDoneButton == null) {
        break missingId;
      }

      id = R.id.contact_support_layout;
      LinearLayout contactSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportLayout == null) {
        break missingId;
      }

      id = R.id.contact_support_message_input;
      TextInputEditText contactSupportMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportMessageInput == null) {
        break missingId;
      }

      id = R.id.contact_support_send_button;
      StatefulButton contactSupportSendButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportSendButton == null) {
        break missingId;
      }

      id = R.id.contact_support_success_layout;
      LinearLayout contactSupportSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportSuccessLayout == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's ConstraintLayout root; any other view
      // type throws ClassCastException.
      return new ActivityContactSupportBinding((ConstraintLayout) rootView, brandedToolbar,
          contactSupportDoneButton, contactSupportLayout, contactSupportMessageInput,
          contactSupportSendButton, contactSupportSuccessLayout);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
