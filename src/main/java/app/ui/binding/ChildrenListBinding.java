/*
 * Gives typed access to the views of the layout R.layout.activity_children_list: the
 * ConstraintLayout root plus sixteen descendants found by ID. Callers get an instance from
 * inflate, which creates the layout and passes its top view to bind, or from bind directly on a
 * tree built elsewhere. bind looks the IDs up in a fixed order and returns a binding only if all
 * are found. Otherwise it throws with the resource name of the first missing ID. The binding only
 * stores references and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.support.ContactSupportView;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.google.android.material.button.MaterialButton;

public final class ChildrenListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  /**
   * RecyclerView is only bound here. It shows no items until an adapter is attached, and this
   * class attaches none.
   */
  @NonNull
  public final RecyclerView childrenList;

  @NonNull
  public final Group childrenListGroup;

  @NonNull
  public final TextView childrenListSubtitle;

  @NonNull
  public final TextView childrenListTitle;

  /**
   * Declared as a ScrollView, so the view with this ID in this layout must be one. In
   * ChildDetailBinding the same ID name is bound as a Group, because each binding follows its own
   * layout.
   */
  @NonNull
  public final ScrollView errorGroup;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorSubtitle;

  @NonNull
  public final TextView errorTitle;

  /**
   * Another ScrollView-typed container. Like errorGroup, it must be a ScrollView, or the typed
   * assignment in bind fails.
   */
  @NonNull
  public final ScrollView firstChildGroup;

  @NonNull
  public final ImageView firstChildIcon;

  @NonNull
  public final TextView firstChildSubtitle;

  @NonNull
  public final TextView firstChildTitle;

  @NonNull
  public final ContactSupportView supportView;

  @NonNull
  public final Guideline toolbarGuideline;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Each field is
   * therefore non-null for the binding's whole life.
   */
  private ChildrenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull BrandedToolbar brandedToolbar,
      @NonNull RecyclerView childrenList, @NonNull Group childrenListGroup,
      @NonNull TextView childrenListSubtitle, @NonNull TextView childrenListTitle,
      @NonNull ScrollView errorGroup, @NonNull ImageView errorIcon,
      @NonNull TextView errorSubtitle, @NonNull TextView errorTitle,
      @NonNull ScrollView firstChildGroup, @NonNull ImageView firstChildIcon,
      @NonNull TextView firstChildSubtitle, @NonNull TextView firstChildTitle,
      @NonNull ContactSupportView supportView, @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.brandedToolbar = brandedToolbar;
    this.childrenList = childrenList;
    this.childrenListGroup = childrenListGroup;
    this.childrenListSubtitle = childrenListSubtitle;
    this.childrenListTitle = childrenListTitle;
    this.errorGroup = errorGroup;
    this.errorIcon = errorIcon;
    this.errorSubtitle = errorSubtitle;
    this.errorTitle = errorTitle;
    this.firstChildGroup = firstChildGroup;
    this.firstChildIcon = firstChildIcon;
    this.firstChildSubtitle = firstChildSubtitle;
    this.firstChildTitle = firstChildTitle;
    this.supportView = supportView;
    this.toolbarGuideline = toolbarGuideline;
  }

  /**
   * Returns the root passed to bind. After inflate, this is the inflated top view whether or not
   * it was added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildrenListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params declared on the layout's root for a container are not
    // applied. The result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildrenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's top view, which bind needs,
    // rather than parent. parent only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_children_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the sixteen IDs. The view itself must be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ChildrenListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out of this block to the code after it. At that point id names the
    // lookup that returned null.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.children_list;
      RecyclerView childrenList = ViewBindings.findChildViewById(rootView, id);
      if (childrenList == null) {
        break missingId;
      }

      id = R.id.children_list_group;
      Group childrenListGroup = ViewBindings.findChildViewById(rootView, id);
      if (childrenListGroup == null) {
        break missingId;
      }

      id = R.id.children_list_subtitle;
      TextView childrenListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (childrenListSubtitle == null) {
        break missingId;
      }

      id = R.id.children_list_title;
      TextView childrenListTitle = ViewBindings.findChildViewById(rootView, id);
      if (childrenListTitle == null) {
        break missingId;
      }

      id = R.id.error_group;
      ScrollView errorGroup = ViewBindings.findChildViewById(rootView, id);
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

      // Example: if first_child_group is absent but action_button through error_title exist, ten
      // lookups succeed and this eleventh one breaks. The message names first_child_group, and the
      // five later IDs are never checked, even if they are also missing.
      id = R.id.first_child_group;
      ScrollView firstChildGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstChildGroup == null) {
        break missingId;
      }

      id = R.id.first_child_icon;
      ImageView firstChildIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstChildIcon == null) {
        break missingId;
      }

      id = R.id.first_child_subtitle;
      TextView firstChildSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (firstChildSubtitle == null) {
        break missingId;
      }

      id = R.id.first_child_title;
      TextView firstChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstChildTitle == null) {
        break missingId;
      }

      id = R.id.support_view;
      ContactSupportView supportView = ViewBindings.findChildViewById(rootView, id);
      if (supportView == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no argument is null. A root that is not
      // a ConstraintLayout throws a ClassCastException here.
      return new ChildrenListBinding((ConstraintLayout) rootView, actionButton, brandedToolbar,
          childrenList, childrenListGroup, childrenListSubtitle, childrenListTitle, errorGroup,
          errorIcon, errorSubtitle, errorTitle, firstChildGroup, firstChildIcon,
          firstChildSubtitle, firstChildTitle, supportView, toolbarGuideline);
    }
    // Looks up the readable package:type/entry name for the ID that failed, for use in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with a NullPointerException, so no binding with null fields is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
