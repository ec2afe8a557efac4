/*
 * Binds the ten child views of R.layout.fragment_forget_password to typed final fields. The
 * inflate overloads create the tree and hand it to bind. bind checks the ten IDs one at a time and
 * builds the binding through the private constructor only when all of them are found. Otherwise it
 * throws, naming the first ID that is missing.
 */
package com.evtevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevel.android.R;

public final class FragmentForgetPasswordBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the tree's root to ConstraintLayout,
   * so a different root type throws ClassCastException once all children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, final and non-null in any binding that bind returns.
   */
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
  public final ConstraintLayout forgetPassButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView textForget;

  /**
   * Declared as plain View, so using subclass methods needs a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind; arguments are stored unchecked, in the same order
   * bind passes them, which matters for same-typed neighbours such as emailEmptyWarning and
   * emailText.
   */
  private FragmentForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText emailET, @NonNull ConstraintLayout emailEditCons,
      @NonNull TextView emailEmptyWarning, @NonNull TextView emailText,
      @NonNull TextView enchanceText, @NonNull ConstraintLayout forgetPassButton,
      @NonNull ProgressBar progress, @NonNull TextView step1Text, @NonNull TextView textForget,
      @NonNull View view) {
    this.rootView = rootView;
    this.emailET = emailET;
    this.emailEditCons = emailEditCons;
    this.emailEmptyWarning = emailEmptyWarning;
    this.emailText = emailText;
    this.enchanceText = enchanceText;
    this.forgetPassButton = forgetPassButton;
    this.progress = progress;
    this.step1Text = step1Text;
    this.textForget = textForget;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout parameters are not applied and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attachToRoot is false so that the returned
    // root is this layout's own ConstraintLayout, not the parent.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checks run in this order, so if emailText and progress were both absent, the error names
      // emailText.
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

      id = R.id.forgetPassButton;
      ConstraintLayout forgetPassButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassButton == null) {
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

      id = R.id.textForget;
      TextView textForget = ViewBindings.findChildViewById(rootView, id);
      if (textForget == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded.
      return new FragmentForgetPasswordBinding((ConstraintLayout) rootView, emailET, emailEditCons,
          emailEmptyWarning, emailText, enchanceText, forgetPassButton, progress, step1Text,
          textForget, view);
    }
    // For example, "com.evtevel.android:id/emailET" if emailET is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, makes a missing view show up at bind time rather
    // than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
