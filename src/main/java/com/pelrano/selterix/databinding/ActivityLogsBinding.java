/*
 * Binds the activity_logs layout: inflate or bind yields a binding holding the ConstraintLayout
 * root plus an error text, a RecyclerView and a retry button. bind checks error_text,
 * logs_recycler and retry_button in that order and throws on the first one it cannot find, so
 * every public field is non-null once a binding exists.
 */
package com.pelrano.selterix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrano.selterix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_logs.
 */
public final class ActivityLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView logsRecycler;

  @NonNull
  public final Button retryButton;

  private ActivityLogsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText,
      @NonNull RecyclerView logsRecycler, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.logsRecycler = logsRecycler;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout params; attaching is done
    // separately so the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_logs, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogsBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so a break leaves it pointing at the absent view.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.logs_recycler;
      RecyclerView logsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (logsRecycler == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityLogsBinding((ConstraintLayout) rootView, errorText, logsRecycler,
          retryButton);
    }
    // Converts the failing id into its resource name for the message, e.g. a missing retry button
    // is reported by the full name of retry_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
