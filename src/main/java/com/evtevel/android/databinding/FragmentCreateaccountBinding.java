/*
 * Binds the layout fragment_createaccount to final references to its views, typed by their classes
 * in the layout. Either inflate method inflates the layout and hands its root to bind, and bind
 * also serves roots inflated elsewhere. bind walks the required ids in a fixed order, throws on
 * the first one missing, and otherwise builds the object through the private constructor. The
 * object keeps only these references, each set once.
 */
package com.evtevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevel.android.R;

/**
 * Construction goes only through bind, which checks every view before creating an instance.
 */
public final class FragmentCreateaccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alreadyHaveAccount;

  /**
   * Unlike the other container fields this one is a LinearLayout, so the element with id
   * bottomCons must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout bottomCons;

  @NonNull
  public final ConstraintLayout createAccountButton;

  @NonNull
  public final EditText emailET;

  @NonNull
  public final ConstraintLayout emailEditCons;

  @NonNull
  public final TextView emailEmptyWarning;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView enchanceText;

  @NonNull
  public final ConstraintLayout goTOGuestButton;

  @NonNull
  public final TextView gotosigninbutton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final View view;

  /**
   * Parameters are bound by position, and many share the TextView or ConstraintLayout type, so
   * bind must pass them in this order to keep each field on its own view.
   */
  private FragmentCreateaccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alreadyHaveAccount, @NonNull LinearLayout bottomCons,
      @NonNull ConstraintLayout createAccountButton, @NonNull EditText emailET,
      @NonNull ConstraintLayout emailEditCons, @NonNull TextView emailEmptyWarning,
      @NonNull TextView emailText, @NonNull TextView enchanceText,
      @NonNull ConstraintLayout goTOGuestButton, @NonNull TextView gotosigninbutton,
      @NonNull ProgressBar progress, @NonNull TextView step1Text, @NonNull TextView textLogin,
      @NonNull View view) {
    this.rootView = rootView;
    this.alreadyHaveAccount = alreadyHaveAccount;
    this.bottomCons = bottomCons;
    this.createAccountButton = createAccountButton;
    this.emailET = emailET;
    this.emailEditCons = emailEditCons;
    this.emailEmptyWarning = emailEmptyWarning;
    this.emailText = emailText;
    this.enchanceText = enchanceText;
    this.goTOGuestButton = goTOGuestButton;
    this.gotosigninbutton = gotosigninbutton;
    this.progress = progress;
    this.step1Text = step1Text;
    this.textLogin = textLogin;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentCreateaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater, and the parent only supplies layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.fragment_createaccount, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateaccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block always leaves id set to the lookup that returned null.
    missingId: {
      id = R.id.alreadyHaveAccount;
      TextView alreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (alreadyHaveAccount == null) {
        break missingId;
      }

      id = R.id.bottomCons;
      LinearLayout bottomCons = ViewBindings.findChildViewById(rootView, id);
      if (bottomCons == null) {
        break missingId;
      }

      id = R.id.createAccountButton;
      ConstraintLayout createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      // For example, if emailET is missing, the three lookups above succeed, id becomes
      // R.id.emailET, this lookup returns null, and the thrown message names emailET.
      id = R.id.emailET;
      EditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.emailEditCons;
      ConstraintLayout emailEditCons = ViewBindings.findChildViewById(rootView, id);
      if (emailEditCons == null) {
        break missingId;
      }

      id = R.id.emailEmptyWarning;
      TextView emailEmptyWarning = ViewBindings.findChildViewById(rootView, id);
      if (emailEmptyWarning == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.enchanceText;
      TextView enchanceText = ViewBindings.findChildViewById(rootView, id);
      if (enchanceText == null) {
        break missingId;
      }

      id = R.id.goTOGuestButton;
      ConstraintLayout goTOGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (goTOGuestButton == null) {
        break missingId;
      }

      id = R.id.gotosigninbutton;
      TextView gotosigninbutton = ViewBindings.findChildViewById(rootView, id);
      if (gotosigninbutton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.step1Text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.textLogin;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the layout's root and runs only after every child
      // view was found.
      return new FragmentCreateaccountBinding((ConstraintLayout) rootView, alreadyHaveAccount,
          bottomCons, createAccountButton, emailET, emailEditCons, emailEmptyWarning, emailText,
          enchanceText, goTOGuestButton, gotosigninbutton, progress, step1Text, textLogin, view);
    }
    // The id is turned back into its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
