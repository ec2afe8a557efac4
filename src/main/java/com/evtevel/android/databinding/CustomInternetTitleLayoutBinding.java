/*
 * Binds the custom_internet_title_layout layout, exposing an action text, a message text, a title
 * text and the root ConstraintLayout itself as dialogParent. Inflating goes through bind. bind
 * checks actionTv, dialogMessageTv and dialogTitleTv in that order and throws, naming the first
 * one it cannot find.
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

public final class CustomInternetTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView dialogMessageTv;

  /**
   * The same object as rootView, because bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout dialogParent;

  @NonNull
  public final TextView dialogTitleTv;

  private CustomInternetTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTv, @NonNull TextView dialogMessageTv,
      @NonNull ConstraintLayout dialogParent, @NonNull TextView dialogTitleTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.dialogMessageTv = dialogMessageTv;
    this.dialogParent = dialogParent;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInternetTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInternetTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so that bind receives the inflated layout rather than
    // the parent.
    View root = inflater.inflate(R.layout.custom_internet_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInternetTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.dialogMessageTv;
      TextView dialogMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageTv == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so no missing-id check applies to it.
      ConstraintLayout dialogParent = (ConstraintLayout) rootView;

      id = R.id.dialogTitleTv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      return new CustomInternetTitleLayoutBinding((ConstraintLayout) rootView, actionTv,
          dialogMessageTv, dialogParent, dialogTitleTv);
    }
    // id still holds whichever of the three text view ids failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
