/*
 * Binds nineteen child views of R.layout.fragment_forget_password_create to typed final fields.
 * These include two password EditText fields, each with its own ImageView, a confirm button
 * container and several TextViews. The inflate overloads build the tree and pass it to bind. bind
 * searches for each ID in a fixed order. It then either creates the binding through the private
 * constructor or throws, naming the first ID it could not find. getRoot returns the
 * ConstraintLayout root that bind was given.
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
 * All references are final and set once in the constructor; nothing changes them afterwards.
 */
public final class FragmentForgetPasswordCreateBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to ConstraintLayout, so any other
   * root type throws ClassCastException, though only after all nineteen children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and each public field below is final and never null in a built binding, since bind only
   * constructs one after every lookup returned a view.
   */
  @NonNull
  public final TextView alreadyHaveAccount;

  @NonNull
  public final ConstraintLayout bottomCons;

  @NonNull
  public final ConstraintLayout confirmButton;

  @NonNull
  public final ConstraintLayout confirmPasswordCons;

  @NonNull
  public final TextView confirmPasswordText;

  /**
   * The two EditText fields, confirmPasswordedit and passwordedit, share a type, as do the two
   * visibility ImageViews, so only the IDs used in bind keep them apart.
   */
  @NonNull
  public final EditText confirmPasswordedit;

  @NonNull
  public final ImageView confirmPasswordvisibility;

  @NonNull
  public final TextView emailEmptyWarning;

  @NonNull
  public final TextView enchanceText;

  @NonNull
  public final TextView gotosignupbutton;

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
   * Declared as plain View; callers needing a subclass's methods must cast it.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only source of instances; values are stored without checks. bind
   * passes them by position, so swapping passwordedit and confirmPasswordedit, or any other
   * same-typed pair, would still compile but bind each field to the wrong view.
   */
  private FragmentForgetPasswordCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alreadyHaveAccount, @NonNull ConstraintLayout bottomCons,
      @NonNull ConstraintLayout confirmButton, @NonNull ConstraintLayout confirmPasswordCons,
      @NonNull TextView confirmPasswordText, @NonNull EditText confirmPasswordedit,
      @NonNull ImageView confirmPasswordvisibility, @NonNull TextView emailEmptyWarning,
      @NonNull TextView enchanceText, @NonNull TextView gotosignupbutton,
      @NonNull TextView passEmptyWarn, @NonNull ConstraintLayout passwordCons,
      @NonNull TextView passwordText, @NonNull EditText passwordedit,
      @NonNull ImageView passwordvisibility, @NonNull ProgressBar progress,
      @NonNull TextView step1Text, @NonNull TextView textLogin, @NonNull View view) {
    this.rootView = rootView;
    this.alreadyHaveAccount = alreadyHaveAccount;
    this.bottomCons = bottomCons;
    this.confirmButton = confirmButton;
    this.confirmPasswordCons = confirmPasswordCons;
    this.confirmPasswordText = confirmPasswordText;
    this.confirmPasswordedit = confirmPasswordedit;
    this.confirmPasswordvisibility = confirmPasswordvisibility;
    this.emailEmptyWarning = emailEmptyWarning;
    this.enchanceText = enchanceText;
    this.gotosignupbutton = gotosignupbutton;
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

  /**
   * Returns the same root object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters, because attachToRoot is false;
    // inflate then returns this layout's own root, which bind needs, instead of the parent.
    // Attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_forget_password_create, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree that contains every required child, not only one produced
   * by inflate.
   */
  @NonNull
  public static FragmentForgetPasswordCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The order of these lookups fixes which ID is reported: if passwordText and textLogin were
      // both absent, the block breaks at passwordText and textLogin is never searched.
      id = R.id.alreadyHaveAccount;
      TextView alreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (alreadyHaveAccount == null) {
        break missingId;
      }

      id = R.id.bottomCons;
      ConstraintLayout bottomCons = ViewBindings.findChildViewById(rootView, id);
      if (bottomCons == null) {
        break missingId;
      }

      id = R.id.confirmButton;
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
      // findChildViewById is generic, so its result takes the variable's declared type; if the XML
      // put a non-EditText under this ID, this line throws ClassCastException instead of breaking
      // out of the block.
      EditText confirmPasswordedit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordedit == null) {
        break missingId;
      }

      id = R.id.confirmPasswordvisibility;
      // A null result here also ends the block, with id still holding confirmPasswordvisibility,
      // so that is the name the exception reports.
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

      id = R.id.gotosignupbutton;
      TextView gotosignupbutton = ViewBindings.findChildViewById(rootView, id);
      if (gotosignupbutton == null) {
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

      // Reached only when all nineteen lookups succeeded; the arguments follow the constructor's
      // parameter order one for one.
      return new FragmentForgetPasswordCreateBinding((ConstraintLayout) rootView, alreadyHaveAccount,
          bottomCons, confirmButton, confirmPasswordCons, confirmPasswordText, confirmPasswordedit,
          confirmPasswordvisibility, emailEmptyWarning, enchanceText, gotosignupbutton, passEmptyWarn,
          passwordCons, passwordText, passwordedit, passwordvisibility, progress, step1Text,
          textLogin, view);
    }
    // Gives the "package:type/entry" name, e.g. "com.evtevel.android:id/textLogin" when
    // textLogin is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lacks a view fail at bind time, not
    // at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
