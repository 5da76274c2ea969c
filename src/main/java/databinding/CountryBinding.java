/*
 * Gives typed access to the country layout's toolbar, search field and list. inflate produces the
 * view tree and forwards its root to bind. bind resolves the three children by ID and throws
 * naming the first absent one, so a returned binding has no null fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.pelrano.selterix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for country.
 */
public final class CountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countryList;

  /**
   * Typed as EditText, so any EditText subclass carrying this ID satisfies the lookup.
   */
  @NonNull
  public final EditText countrySearch;

  @NonNull
  public final MaterialToolbar toolbar;

  private CountryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView countryList,
      @NonNull EditText countrySearch, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.countryList = countryList;
    this.countrySearch = countrySearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching is done by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error after the labeled block names the missing view.
    int id;
    missingId: {
      id = R.id.country_list;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.country_search;
      EditText countrySearch = ViewBindings.findChildViewById(rootView, id);
      if (countrySearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown.
      return new CountryBinding((ConstraintLayout) rootView, countryList, countrySearch, toolbar);
    }
    // If country_search is missing, country_list passes, id stays at R.id.country_search, and
    // toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
