/*
 * Binds the pairing_code_field layout, whose LinearLayout root holds eight PairingCodeEditText
 * entries and a paste Button. inflate creates that tree and passes it to bind, which finds the
 * entries in order from 1 to 8 and then the button. The binding is built only if all nine are
 * present. The numbered fields map one to one to the IDs view_pairing_code_entry_1 through
 * view_pairing_code_entry_8. The binding keeps no array or collection of them, so callers that
 * walk the entries must list the fields themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.form.pairingcode.PairingCodeEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for pairing_code_field.
 */
public final class PairingCodeFieldBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast fails with ClassCastException if the root is any other
   * view type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PairingCodeEditText viewPairingCodeEntry1;

  @NonNull
  public final PairingCodeEditText viewPairingCodeEntry2;

  @NonNull
  public final PairingCodeEditText viewPairingCodeEntry3;

  @NonNull
  public final PairingCodeEditText viewPairingCodeEntry4;

  @NonNull
  public final PairingCodeEditText viewPairingCodeEntry5;

  @NonNull
  public final PairingCodeEditText viewPairingCodeEntry6;

  @NonNull
  public final PairingCodeEditText viewPairingCodeEntry7;

  @NonNull
  public final PairingCodeEditText viewPairingCodeEntry8;

  /**
   * Looked up last, so it is searched only after all eight entries are found.
   */
  @NonNull
  public final Button viewPairingCodePasteButton;

  private PairingCodeFieldBinding(@NonNull LinearLayout rootView,
      @NonNull PairingCodeEditText viewPairingCodeEntry1,
      @NonNull PairingCodeEditText viewPairingCodeEntry2,
      @NonNull PairingCodeEditText viewPairingCodeEntry3,
      @NonNull PairingCodeEditText viewPairingCodeEntry4,
      @NonNull PairingCodeEditText viewPairingCodeEntry5,
      @NonNull PairingCodeEditText viewPairingCodeEntry6,
      @NonNull PairingCodeEditText viewPairingCodeEntry7,
      @NonNull PairingCodeEditText viewPairingCodeEntry8,
      @NonNull Button viewPairingCodePasteButton) {
    this.rootView = rootView;
    this.viewPairingCodeEntry1 = viewPairingCodeEntry1;
    this.viewPairingCodeEntry2 = viewPairingCodeEntry2;
    this.viewPairingCodeEntry3 = viewPairingCodeEntry3;
    this.viewPairingCodeEntry4 = viewPairingCodeEntry4;
    this.viewPairingCodeEntry5 = viewPairingCodeEntry5;
    this.viewPairingCodeEntry6 = viewPairingCodeEntry6;
    this.viewPairingCodeEntry7 = viewPairingCodeEntry7;
    this.viewPairingCodeEntry8 = viewPairingCodeEntry8;
    this.viewPairingCodePasteButton = viewPairingCodePasteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairingCodeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairingCodeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; a non-null parent only shapes
    // its layout parameters. With attachToParent true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.pairing_code_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairingCodeFieldBinding bind(@NonNull View rootView) {
    // Always equals the ID of the lookup in progress, which lets the shared failure path report
    // exactly which view was missing.
    int id;
    missingId: {
      id = R.id.view_pairing_code_entry_1;
      // findChildViewById searches below rootView, not rootView itself; a null result exits the
      // labeled block.
      PairingCodeEditText viewPairingCodeEntry1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPairingCodeEntry1 == null) {
        break missingId;
      }

      id = R.id.view_pairing_code_entry_2;
      PairingCodeEditText viewPairingCodeEntry2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPairingCodeEntry2 == null) {
        break missingId;
      }

      id = R.id.view_pairing_code_entry_3;
      PairingCodeEditText viewPairingCodeEntry3 = ViewBindings.findChildViewById(rootView, id);
      if (viewPairingCodeEntry3 == null) {
        break missingId;
      }

      id = R.id.view_pairing_code_entry_4;
      PairingCodeEditText viewPairingCodeEntry4 = ViewBindings.findChildViewById(rootView, id);
      if (viewPairingCodeEntry4 == null) {
        break missingId;
      }

      id = R.id.view_pairing_code_entry_5;
      PairingCodeEditText viewPairingCodeEntry5 = ViewBindings.findChildViewById(rootView, id);
      if (viewPairingCodeEntry5 == null) {
        break missingId;
      }

      id = R.id.view_pairing_code_entry_6;
      PairingCodeEditText viewPairingCodeEntry6 = ViewBindings.findChildViewById(rootView, id);
      if (viewPairingCodeEntry6 == null) {
        break missingId;
      }

      id = R.id.view_pairing_code_entry_7;
      PairingCodeEditText viewPairingCodeEntry7 = ViewBindings.findChildViewById(rootView, id);
      if (viewPairingCodeEntry7 == null) {
        break missingId;
      }

      // Example: if the layout had only seven entries, lookups 1 through 7 succeed, this one
      // returns null, and the exception names view_pairing_code_entry_8; the paste button is never
      // searched.
      id = R.id.view_pairing_code_entry_8;
      PairingCodeEditText viewPairingCodeEntry8 = ViewBindings.findChildViewById(rootView, id);
      if (viewPairingCodeEntry8 == null) {
        break missingId;
      }

      id = R.id.view_pairing_code_paste_button;
      Button viewPairingCodePasteButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPairingCodePasteButton == null) {
        break missingId;
      }

      return new PairingCodeFieldBinding((LinearLayout) rootView, viewPairingCodeEntry1,
          viewPairingCodeEntry2, viewPairingCodeEntry3, viewPairingCodeEntry4,
          viewPairingCodeEntry5, viewPairingCodeEntry6, viewPairingCodeEntry7,
          viewPairingCodeEntry8, viewPairingCodePasteButton);
    }
    // Reached only through a break; the resource name lets the message identify the missing view
    // by name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
