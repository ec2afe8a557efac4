/*
 * Holds the custom_title_layout_two layout, whose root is a ConstraintLayout, together with its
 * single customTitleTextView. Both inflate overloads inflate the layout and defer to bind, which
 * is the only place the binding is constructed. A missing text view ends in a NullPointerException
 * that names the id by resource name.
 */
package com.evtevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevel.android.R;

public final class CustomTitleLayoutTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customTitleTextView;

  private CustomTitleLayoutTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customTitleTextView) {
    this.rootView = rootView;
    this.customTitleTextView = customTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTitleLayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTitleLayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout itself. The optional
    // addView call then attaches it to a parent that must not be null.
    View root = inflater.inflate(R.layout.custom_title_layout_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTitleLayoutTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.customTitleTextView;
      TextView customTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTitleTextView == null) {
        break missingId;
      }

      // Builds the binding only after the lookup succeeds, casting the root, which must be a
      // ConstraintLayout.
      return new CustomTitleLayoutTwoBinding((ConstraintLayout) rootView, customTitleTextView);
    }
    // Converts the failing int id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
