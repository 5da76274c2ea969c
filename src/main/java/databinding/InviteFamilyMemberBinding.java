/*
 * Collects typed references to the twelve required views of the invite_family_member layout: text
 * inputs and their layouts, a dropdown field, three StatefulButtons, a constraint Group, a
 * subtitle and a BrandedToolbar. Both inflate overloads end in bind, which fetches the views one
 * by one in a fixed sequence. bind builds the binding through the private constructor only if no
 * view is missing. The instance holds no state beyond these final references and the root returned
 * by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for invite_family_member.
 */
public final class InviteFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * A ConstraintLayout Group is itself a View in the tree, so bind finds it by ID like the other
   * views. Its visibility settings apply to the views it references.
   */
  @NonNull
  public final Group inviteFamilyItalyWarningGroup;

  @NonNull
  public final StatefulButton inviteFamilyMemberCancelInvite;

  @NonNull
  public final TextInputEditText inviteFamilyMemberEmail;

  @NonNull
  public final TextInputEditText inviteFamilyMemberFirstName;

  @NonNull
  public final TextInputEditText inviteFamilyMemberLastName;

  @NonNull
  public final TextInputLayout inviteFamilyMemberRelationshipLayout;

  @NonNull
  public final StatefulButton inviteFamilyMemberRemoveMember;

  @NonNull
  public final StatefulButton inviteFamilyMemberSendInvite;

  /**
   * Typed as MaterialAutoCompleteTextView and kept separate from
   * inviteFamilyMemberRelationshipLayout; the two are looked up independently, so if either is
   * missing the whole bind fails.
   */
  @NonNull
  public final MaterialAutoCompleteTextView relationship;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final BrandedToolbar toolbarView;

  private InviteFamilyMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout emailLayout, @NonNull Group inviteFamilyItalyWarningGroup,
      @NonNull StatefulButton inviteFamilyMemberCancelInvite,
      @NonNull TextInputEditText inviteFamilyMemberEmail,
      @NonNull TextInputEditText inviteFamilyMemberFirstName,
      @NonNull TextInputEditText inviteFamilyMemberLastName,
      @NonNull TextInputLayout inviteFamilyMemberRelationshipLayout,
      @NonNull StatefulButton inviteFamilyMemberRemoveMember,
      @NonNull StatefulButton inviteFamilyMemberSendInvite,
      @NonNull MaterialAutoCompleteTextView relationship, @NonNull TextView subtitle,
      @NonNull BrandedToolbar toolbarView) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.inviteFamilyItalyWarningGroup = inviteFamilyItalyWarningGroup;
    this.inviteFamilyMemberCancelInvite = inviteFamilyMemberCancelInvite;
    this.inviteFamilyMemberEmail = inviteFamilyMemberEmail;
    this.inviteFamilyMemberFirstName = inviteFamilyMemberFirstName;
    this.inviteFamilyMemberLastName = inviteFamilyMemberLastName;
    this.inviteFamilyMemberRelationshipLayout = inviteFamilyMemberRelationshipLayout;
    this.inviteFamilyMemberRemoveMember = inviteFamilyMemberRemoveMember;
    this.inviteFamilyMemberSendInvite = inviteFamilyMemberSendInvite;
    this.relationship = relationship;
    this.subtitle = subtitle;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root, while attachToRoot
    // false keeps the returned view as the layout root that bind expects. Callers that pass
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.invite_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFamilyMemberBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; when a break leaves the labeled block, it still names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.email_layout;
      // Each lookup searches rootView's descendants by ID; the first null result jumps past the
      // constructor call to the exception.
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.invite_family_italy_warning_group;
      Group inviteFamilyItalyWarningGroup = ViewBindings.findChildViewById(rootView, id);
      if (inviteFamilyItalyWarningGroup == null) {
        break missingId;
      }

      id = R.id.invite_family_member_cancel_invite;
      StatefulButton inviteFamilyMemberCancelInvite = ViewBindings.findChildViewById(rootView, id);
      if (inviteFamilyMemberCancelInvite == null) {
        break missingId;
      }

      id = R.id.invite_family_member_email;
      TextInputEditText inviteFamilyMemberEmail = ViewBindings.findChildViewById(rootView, id);
      if (inviteFamilyMemberEmail == null) {
        break missingId;
      }

      id = R.id.invite_family_member_first_name;
      TextInputEditText inviteFamilyMemberFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inviteFamilyMemberFirstName == null) {
        break missingId;
      }

      id = R.id.invite_family_member_last_name;
      TextInputEditText inviteFamilyMemberLastName = ViewBindings.findChildViewById(rootView, id);
      if (inviteFamilyMemberLastName == null) {
        break missingId;
      }

      id = R.id.invite_family_member_relationship_layout;
      TextInputLayout inviteFamilyMemberRelationshipLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteFamilyMemberRelationshipLayout == null) {
        break missingId;
      }

      id = R.id.invite_family_member_remove_member;
      StatefulButton inviteFamilyMemberRemoveMember = ViewBindings.findChildViewById(rootView, id);
      if (inviteFamilyMemberRemoveMember == null) {
        break missingId;
      }

      id = R.id.invite_family_member_send_invite;
      StatefulButton inviteFamilyMemberSendInvite = ViewBindings.findChildViewById(rootView, id);
      if (inviteFamilyMemberSendInvite == null) {
        break missingId;
      }

      // The lookup order is fixed, so when two views are missing only the earlier one is reported:
      // if both relationship and toolbar_view are absent, the error names relationship and
      // toolbar_view is never searched.
      id = R.id.relationship;
      MaterialAutoCompleteTextView relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      BrandedToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new InviteFamilyMemberBinding((ConstraintLayout) rootView, emailLayout,
          inviteFamilyItalyWarningGroup, inviteFamilyMemberCancelInvite, inviteFamilyMemberEmail,
          inviteFamilyMemberFirstName, inviteFamilyMemberLastName,
          inviteFamilyMemberRelationshipLayout, inviteFamilyMemberRemoveMember,
          inviteFamilyMemberSendInvite, relationship, subtitle, toolbarView);
    }
    // getResourceName turns the numeric ID into its package-qualified name ending in id/ and the
    // entry, so the message is readable; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
