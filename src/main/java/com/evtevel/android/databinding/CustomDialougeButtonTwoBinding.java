/*
 * Wraps the custom_dialouge_button_two layout, whose root is cast to LinearLayout, with typed
 * fields for its negative and positive buttons. The two inflate overloads inflate the layout and
 * hand its root to bind, and bind can also wrap a view inflated elsewhere. Lookups run negative
 * first, then positive, and the first null result ends the search.
 */
package com.evtevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevel.android.R;

public final class CustomDialougeButtonTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button customNegativeButton;

  @NonNull
  public final Button customPositiveButton;

  private CustomDialougeButtonTwoBinding(@NonNull LinearLayout rootView,
      @NonNull Button customNegativeButton, @NonNull Button customPositiveButton) {
    this.rootView = rootView;
    this.customNegativeButton = customNegativeButton;
    this.customPositiveButton = customPositiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialougeButtonTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialougeButtonTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding to it happens separately and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialouge_button_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialougeButtonTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.customNegativeButton;
      Button customNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (customNegativeButton == null) {
        break missingId;
      }

      id = R.id.customPositiveButton;
      Button customPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (customPositiveButton == null) {
        break missingId;
      }

      return new CustomDialougeButtonTwoBinding((LinearLayout) rootView, customNegativeButton,
          customPositiveButton);
    }
    // Reached only after a lookup returned null. The message carries the resource name rather than
    // the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
