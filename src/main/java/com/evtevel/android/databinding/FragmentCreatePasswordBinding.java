/*
 * Binds the layout fragment_create_password to final, typed references to its views. Callers
 * either inflate the layout through one of the two inflate methods, which end in bind, or pass an
 * existing root to bind. bind resolves every required id in a fixed order and fails on the first
 * that is absent or of the wrong class. On success it passes all views to the private constructor
 * at once. Nothing but these references is stored, and none of them changes after construction.
 */
package com.evtevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevel.android.R;

/**
 * Only bind can build an instance, because the constructor is private.
 */
public final class FragmentCreatePasswordBinding implements ViewBinding {
  /**
   * getRoot reaches this private root and returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout confirmButton;

  @NonNull
  public final ConstraintLayout confirmPasswordCons;

  @NonNull
  public final TextView confirmPasswordText;

  @NonNull
  public final EditText confirmPasswordedit;

  /**
   * Both visibility fields are ImageView, so the layout elements with these ids must be ImageView
   * or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView confirmPasswordvisibility;

  @NonNull
  public final TextView emailEmptyWarning;

  @NonNull
  public final TextView enchanceText;

  @NonNull
  public final TextView passEmptyWarn;

  @NonNull
  public final ConstraintLayout passwordCons;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final EditText passwordedit;

  @NonNull
  public final ImageView passwordvisibility;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView textLogin;

  /**
   * Declared as plain View, so the element with id view passes bind whatever its class.
   */
  @NonNull
  public final View view;

  /**
   * Parameters are matched by position only, and several TextView, EditText and ImageView pairs
   * share a type, so the call in bind must keep this order or fields would silently hold the wrong
   * views.
   */
  private FragmentCreatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout confirmButton, @NonNull ConstraintLayout confirmPasswordCons,
      @NonNull TextView confirmPasswordText, @NonNull EditText confirmPasswordedit,
      @NonNull ImageView confirmPasswordvisibility, @NonNull TextView emailEmptyWarning,
      @NonNull TextView enchanceText, @NonNull TextView passEmptyWarn,
      @NonNull ConstraintLayout passwordCons, @NonNull TextView passwordText,
      @NonNull EditText passwordedit, @NonNull ImageView passwordvisibility,
      @NonNull ProgressBar progress, @NonNull TextView step1Text, @NonNull TextView textLogin,
      @NonNull View view) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmPasswordCons = confirmPasswordCons;
    this.confirmPasswordText = confirmPasswordText;
    this.confirmPasswordedit = confirmPasswordedit;
    this.confirmPasswordvisibility = confirmPasswordvisibility;
    this.emailEmptyWarning = emailEmptyWarning;
    this.enchanceText = enchanceText;
    this.passEmptyWarn = passEmptyWarn;
    this.passwordCons = passwordCons;
    this.passwordText = passwordText;
    this.passwordedit = passwordedit;
    this.passwordvisibility = passwordvisibility;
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
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so attachment happens only in the branch
    // below, while the parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_create_password, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this labeled block by break means a lookup failed, and id names which one.
    missingId: {
      id = R.id.confirmButton;
      // A view of a different class under this id fails here with ClassCastException instead of
      // reaching the missing-view error.
      ConstraintLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmPasswordCons;
      ConstraintLayout confirmPasswordCons = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordCons == null) {
        break missingId;
      }

      id = R.id.confirmPasswordText;
      TextView confirmPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordedit;
      EditText confirmPasswordedit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordedit == null) {
        break missingId;
      }

      // For example, if confirmPasswordvisibility is absent, the four lookups above succeed, id is
      // set to its id, the null result breaks out, and the message names
      // confirmPasswordvisibility.
      id = R.id.confirmPasswordvisibility;
      ImageView confirmPasswordvisibility = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordvisibility == null) {
        break missingId;
      }

      id = R.id.emailEmptyWarning;
      TextView emailEmptyWarning = ViewBindings.findChildViewById(rootView, id);
      if (emailEmptyWarning == null) {
        break missingId;
      }

      id = R.id.enchanceText;
      TextView enchanceText = ViewBindings.findChildViewById(rootView, id);
      if (enchanceText == null) {
        break missingId;
      }

      id = R.id.passEmptyWarn;
      TextView passEmptyWarn = ViewBindings.findChildViewById(rootView, id);
      if (passEmptyWarn == null) {
        break missingId;
      }

      id = R.id.passwordCons;
      ConstraintLayout passwordCons = ViewBindings.findChildViewById(rootView, id);
      if (passwordCons == null) {
        break missingId;
      }

      id = R.id.passwordText;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.passwordedit;
      EditText passwordedit = ViewBindings.findChildViewById(rootView, id);
      if (passwordedit == null) {
        break missingId;
      }

      id = R.id.passwordvisibility;
      ImageView passwordvisibility = ViewBindings.findChildViewById(rootView, id);
      if (passwordvisibility == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed, and the cast is reached only
      // after all child lookups pass.
      return new FragmentCreatePasswordBinding((ConstraintLayout) rootView, confirmButton,
          confirmPasswordCons, confirmPasswordText, confirmPasswordedit, confirmPasswordvisibility,
          emailEmptyWarning, enchanceText, passEmptyWarn, passwordCons, passwordText, passwordedit,
          passwordvisibility, progress, step1Text, textLogin, view);
    }
    // The numeric id is mapped back to its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Later missing ids are not checked once one fails, so only the first absent view in lookup
    // order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
