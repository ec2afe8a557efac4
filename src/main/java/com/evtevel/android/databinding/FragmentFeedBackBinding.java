/*
 * Binds the views of R.layout.fragment_feed_back to seventeen typed final fields, so callers reach
 * each child view without their own findViewById calls. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child ID in a fixed order. If every view is found, it
 * builds the binding through the private constructor; otherwise it throws, naming the first ID
 * that was not found.
 */
package com.evtevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevel.android.R;

/**
 * Holds only final references, set once in the constructor; no method changes them afterwards.
 */
public final class FragmentFeedBackBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a root of another type fails with ClassCastException, and only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and never null in a built binding, because bind returns only after
   * every lookup gave a non-null view.
   */
  @NonNull
  public final AppCompatEditText adressedit;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView condevText;

  @NonNull
  public final ConstraintLayout feedButton;

  @NonNull
  public final ConstraintLayout feedCons;

  @NonNull
  public final ConstraintLayout feedEditCons;

  @NonNull
  public final ImageView feedFour;

  @NonNull
  public final ImageView feedOne;

  @NonNull
  public final TextView feedText;

  @NonNull
  public final ImageView feedThree;

  @NonNull
  public final ImageView feedTwo;

  @NonNull
  public final TextView feedWarn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView shareText;

  /**
   * Typed as plain View, so code that needs a subclass's methods has to cast it first.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance; values are stored as given, with no
   * checks here. bind passes them by position, so swapping two same-typed arguments, such as
   * feedOne and feedTwo (both ImageView), would compile and bind the wrong views.
   */
  private FragmentFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText adressedit, @NonNull ConstraintLayout backButton,
      @NonNull ImageView close, @NonNull TextView closeText, @NonNull TextView condevText,
      @NonNull ConstraintLayout feedButton, @NonNull ConstraintLayout feedCons,
      @NonNull ConstraintLayout feedEditCons, @NonNull ImageView feedFour,
      @NonNull ImageView feedOne, @NonNull TextView feedText, @NonNull ImageView feedThree,
      @NonNull ImageView feedTwo, @NonNull TextView feedWarn, @NonNull ProgressBar progress,
      @NonNull TextView shareText, @NonNull View view) {
    this.rootView = rootView;
    this.adressedit = adressedit;
    this.backButton = backButton;
    this.close = close;
    this.closeText = closeText;
    this.condevText = condevText;
    this.feedButton = feedButton;
    this.feedCons = feedCons;
    this.feedEditCons = feedEditCons;
    this.feedFour = feedFour;
    this.feedOne = feedOne;
    this.feedText = feedText;
    this.feedThree = feedThree;
    this.feedTwo = feedTwo;
    this.feedWarn = feedWarn;
    this.progress = progress;
    this.shareText = shareText;
    this.view = view;
  }

  /**
   * Returns the same object on every call: the view produced by inflate or the one handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the XML root are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters generated by that parent;
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_feed_back, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, not only one from inflate, as long as every required child
   * is present.
   */
  @NonNull
  public static FragmentFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if both close and feedTwo were absent, the
      // block breaks at close and feedTwo is never searched.
      id = R.id.adressedit;
      // findChildViewById is generic, so its result takes the declared variable type; a view of
      // another class under this ID fails here with ClassCastException.
      AppCompatEditText adressedit = ViewBindings.findChildViewById(rootView, id);
      if (adressedit == null) {
        break missingId;
      }

      id = R.id.backButton;
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeText;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.condevText;
      TextView condevText = ViewBindings.findChildViewById(rootView, id);
      if (condevText == null) {
        break missingId;
      }

      id = R.id.feedButton;
      ConstraintLayout feedButton = ViewBindings.findChildViewById(rootView, id);
      if (feedButton == null) {
        break missingId;
      }

      id = R.id.feedCons;
      ConstraintLayout feedCons = ViewBindings.findChildViewById(rootView, id);
      if (feedCons == null) {
        break missingId;
      }

      id = R.id.feedEditCons;
      ConstraintLayout feedEditCons = ViewBindings.findChildViewById(rootView, id);
      if (feedEditCons == null) {
        break missingId;
      }

      id = R.id.feedFour;
      ImageView feedFour = ViewBindings.findChildViewById(rootView, id);
      if (feedFour == null) {
        break missingId;
      }

      id = R.id.feedOne;
      ImageView feedOne = ViewBindings.findChildViewById(rootView, id);
      if (feedOne == null) {
        break missingId;
      }

      id = R.id.feedText;
      TextView feedText = ViewBindings.findChildViewById(rootView, id);
      if (feedText == null) {
        break missingId;
      }

      id = R.id.feedThree;
      ImageView feedThree = ViewBindings.findChildViewById(rootView, id);
      if (feedThree == null) {
        break missingId;
      }

      id = R.id.feedTwo;
      ImageView feedTwo = ViewBindings.findChildViewById(rootView, id);
      if (feedTwo == null) {
        break missingId;
      }

      id = R.id.feedWarn;
      TextView feedWarn = ViewBindings.findChildViewById(rootView, id);
      if (feedWarn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new FragmentFeedBackBinding((ConstraintLayout) rootView, adressedit, backButton,
          close, closeText, condevText, feedButton, feedCons, feedEditCons, feedFour, feedOne,
          feedText, feedThree, feedTwo, feedWarn, progress, shareText, view);
    }
    // Gives the full "package:type/entry" name, e.g. "com.evtevel.android:id/feedTwo" when
    // feedTwo is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lacks a view fail at bind time, not
    // at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
