/*
 * Builds typed references to the views of the layout R.layout.activity_child_detail, so callers
 * can use them without repeated ID lookups. An instance comes only from bind. inflate is a
 * shortcut that creates the layout and hands its top view to bind, and bind can also be called on
 * a view tree built elsewhere. bind resolves twenty-five descendant views by ID in a fixed order.
 * It either returns a binding with every field set or throws, naming the first ID it could not
 * find. All fields are final and set once in the private constructor, so a binding never changes
 * which views it points at.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.support.ContactSupportView;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ChildDetailBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts its argument to ConstraintLayout only after every lookup
   * succeeds, so a root of another type fails with a ClassCastException and no binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Outer TextInputLayout of this input. Its inner edit text is bound separately as birthdayField
   * under its own ID, and bind fails unless both are present.
   */
  @NonNull
  public final TextInputLayout birthday;

  @NonNull
  public final TextInputEditText birthdayField;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing it
   * shows or hides that set together. Which views it covers is decided by the layout, not here.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * A ComposeView holds no content from the layout itself. Whatever it shows must be supplied to
   * it at run time as Compose content.
   */
  @NonNull
  public final ComposeView delete;

  @NonNull
  public final Button editPhoto;

  /**
   * Second Group, with its own set of referenced views. Showing one group and hiding the other
   * switches between two sets of views in one step.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorSubtitle;

  @NonNull
  public final TextView errorTitle;

  /**
   * Guidelines are invisible anchors used for constraints. They are still bound here and still
   * required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final TextInputLayout height;

  @NonNull
  public final TextInputEditText heightField;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputEditText nameField;

  /**
   * ShapeableImageView clips its image to a shape. The image itself is not set by this class.
   */
  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StatefulButton statefulButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ContactSupportView supportView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline toolbarGuideline;

  @NonNull
  public final TextInputLayout weight;

  @NonNull
  public final TextInputEditText weightField;

  /**
   * Private, so bind is the only path to an instance, and bind passes a non-null view for every
   * parameter. The constructor does nothing but store them.
   */
  private ChildDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout birthday,
      @NonNull TextInputEditText birthdayField, @NonNull BrandedToolbar brandedToolbar,
      @NonNull Group contentGroup, @NonNull ComposeView delete, @NonNull Button editPhoto,
      @NonNull Group errorGroup, @NonNull ImageView errorIcon, @NonNull TextView errorSubtitle,
      @NonNull TextView errorTitle, @NonNull Guideline halfGuideline, @NonNull Group headerGroup,
      @NonNull TextInputLayout height, @NonNull TextInputEditText heightField,
      @NonNull TextInputLayout name, @NonNull TextInputEditText nameField,
      @NonNull ShapeableImageView photo, @NonNull ScrollView scrollView,
      @NonNull StatefulButton statefulButton, @NonNull TextView subtitle,
      @NonNull ContactSupportView supportView, @NonNull TextView title,
      @NonNull Guideline toolbarGuideline, @NonNull TextInputLayout weight,
      @NonNull TextInputEditText weightField) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayField = birthdayField;
    this.brandedToolbar = brandedToolbar;
    this.contentGroup = contentGroup;
    this.delete = delete;
    this.editPhoto = editPhoto;
    this.errorGroup = errorGroup;
    this.errorIcon = errorIcon;
    this.errorSubtitle = errorSubtitle;
    this.errorTitle = errorTitle;
    this.halfGuideline = halfGuideline;
    this.headerGroup = headerGroup;
    this.height = height;
    this.heightField = heightField;
    this.name = name;
    this.nameField = nameField;
    this.photo = photo;
    this.scrollView = scrollView;
    this.statefulButton = statefulButton;
    this.subtitle = subtitle;
    this.supportView = supportView;
    this.title = title;
    this.toolbarGuideline = toolbarGuideline;
    this.weight = weight;
    this.weightField = weightField;
  }

  /**
   * Returns the view that was passed to bind, typed as ConstraintLayout. For a binding made by
   * inflate, this is the newly inflated top view, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   * Adding getRoot() to a hierarchy is left to the caller.
   */
  @NonNull
  public static ChildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With false the inflater
    // returns the layout's own top view rather than parent, and that is the view bind must
    // receive. parent is still used to build suitable layout params.
    View root = inflater.inflate(R.layout.activity_child_detail, parent, false);
    // Attaching is done manually after inflation. parent must then be non-null, or addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose descendants carry these IDs. The view passed in must itself be a
   * ConstraintLayout because of the cast at the end.
   */
  @NonNull
  public static ChildDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error path
    // below. id still holds the value that was just looked up.
    missingId: {
      id = R.id.birthday;
      // findChildViewById returns null when no descendant has the ID. The result is also assigned
      // to the declared type, so a view that has the right ID but an incompatible class throws a
      // ClassCastException here instead of reaching the missing-ID path.
      TextInputLayout birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_field;
      TextInputEditText birthdayField = ViewBindings.findChildViewById(rootView, id);
      if (birthdayField == null) {
        break missingId;
      }

      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.delete;
      ComposeView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit_photo;
      Button editPhoto = ViewBindings.findChildViewById(rootView, id);
      if (editPhoto == null) {
        break missingId;
      }

      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_subtitle;
      TextView errorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (errorSubtitle == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.half_guideline;
      Guideline halfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfGuideline == null) {
        break missingId;
      }

      id = R.id.header_group;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.height;
      TextInputLayout height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_field;
      TextInputEditText heightField = ViewBindings.findChildViewById(rootView, id);
      if (heightField == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_field;
      TextInputEditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      // Example: if every view but photo exists, the sixteen lookups from birthday through
      // nameField succeed. This check then breaks with id set to R.id.photo, the eight lookups
      // after it never run, and the message ends in that ID's resource name, such as
      // <package>:id/photo.
      id = R.id.photo;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateful_button;
      StatefulButton statefulButton = ViewBindings.findChildViewById(rootView, id);
      if (statefulButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.support_view;
      ContactSupportView supportView = ViewBindings.findChildViewById(rootView, id);
      if (supportView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      id = R.id.weight;
      TextInputLayout weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_field;
      TextInputEditText weightField = ViewBindings.findChildViewById(rootView, id);
      if (weightField == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view, so every constructor argument is
      // non-null. The cast here is the one check of the root's own type.
      return new ChildDetailBinding((ConstraintLayout) rootView, birthday, birthdayField,
          brandedToolbar, contentGroup, delete, editPhoto, errorGroup, errorIcon, errorSubtitle,
          errorTitle, halfGuideline, headerGroup, height, heightField, name, nameField, photo,
          scrollView, statefulButton, subtitle, supportView, title, toolbarGuideline, weight,
          weightField);
    }
    // Converts the numeric ID into its full package:type/entry resource name so the message is
    // readable. The order of the checks above decides which ID is reported when several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, surfaces a layout and binding mismatch at bind
    // time rather than at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
