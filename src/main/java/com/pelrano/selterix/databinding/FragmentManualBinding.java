/*
 * Binds the fragment_manual layout: a FrameLayout root that holds a loading view, a PDF reader
 * view and an included no-internet layout. The included layout is exposed as its own nested
 * ViewNoInternetBinding rather than as a raw view. bind finds the include's root by id and binds
 * it with ViewNoInternetBinding.bind, then finds the other two views. It throws if any of them is
 * absent.
 */
package com.pelrano.selterix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.contentloading.ContentLoadingView;
import com.pelrano.selterix.ui.common.pdfreader.PdfReaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_manual.
 */
public final class FragmentManualBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Gives access to the included layout's retry button, and to its root through getRoot.
   */
  @NonNull
  public final ViewNoInternetBinding manualError;

  @NonNull
  public final ContentLoadingView manualLoading;

  @NonNull
  public final PdfReaderView manualPdfReader;

  private FragmentManualBinding(@NonNull FrameLayout rootView,
      @NonNull ViewNoInternetBinding manualError, @NonNull ContentLoadingView manualLoading,
      @NonNull PdfReaderView manualPdfReader) {
    this.rootView = rootView;
    this.manualError = manualError;
    this.manualLoading = manualLoading;
    this.manualPdfReader = manualPdfReader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's FrameLayout root, not the parent;
    // bind depends on receiving that root.
    View root = inflater.inflate(R.layout.fragment_manual, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.manual_error;
      // Typed as a plain View because only the id is checked here; the included layout gets its
      // own typed binding on the next step.
      View manualError = ViewBindings.findChildViewById(rootView, id);
      if (manualError == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If the included layout lacks its retry button, the
      // nested bind throws first and names no_internet_try_again instead of any id of this layout.
      ViewNoInternetBinding binding_manualError = ViewNoInternetBinding.bind(manualError);

      id = R.id.manual_loading;
      ContentLoadingView manualLoading = ViewBindings.findChildViewById(rootView, id);
      if (manualLoading == null) {
        break missingId;
      }

      id = R.id.manual_pdf_reader;
      PdfReaderView manualPdfReader = ViewBindings.findChildViewById(rootView, id);
      if (manualPdfReader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentManualBinding((FrameLayout) rootView, binding_manualError, manualLoading,
          manualPdfReader);
    }
    // id still holds the lookup that failed, so the message names the first missing view in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
