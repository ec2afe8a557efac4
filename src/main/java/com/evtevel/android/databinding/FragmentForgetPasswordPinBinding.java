/*
 * Wraps the views of the fragment_forget_password_pin layout, whose root is a ConstraintLayout, in
 * one object with a typed field per view. Callers either use inflate, which inflates the layout
 * and hands its root to bind, or call bind on a view tree already inflated from that layout. bind
 * looks the child views up by R.id in a fixed order and builds the object only when every one is
 * found. The first absent view ends the search with a NullPointerException naming its id.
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

/**
 * All fields are final and set only in the private constructor, which only bind calls, so bind and
 * the inflate overloads are the only ways to obtain a binding.
 */
public final class FragmentForgetPasswordPinBinding implements ViewBinding {
  /**
   * Returned by getRoot to satisfy ViewBinding; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null by construction, because bind refuses to build the binding
   * if any lookup returns null.
   */
  @NonNull
  public final TextView emailEmptyWarning;

  @NonNull
  public final ConstraintLayout emailcons1;

  @NonNull
  public final TextView enchanceText;

  @NonNull
  public final ConstraintLayout otpButton;

  @NonNull
  public final TextView otpText;

  @NonNull
  public final ConstraintLayout pincons1;

  @NonNull
  public final ConstraintLayout pincons2;

  @NonNull
  public final ConstraintLayout pincons3;

  @NonNull
  public final ConstraintLayout pinconstraint;

  @NonNull
  public final EditText pinet;

  @NonNull
  public final EditText pinet1;

  @NonNull
  public final EditText pinet2;

  @NonNull
  public final EditText pinet3;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final ConstraintLayout submitButton;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final View view;

  /**
   * Stores the root and the 19 child views exactly as bind found them; it checks nothing itself,
   * so the non-null guarantee rests on bind.
   */
  private FragmentForgetPasswordPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailEmptyWarning, @NonNull ConstraintLayout emailcons1,
      @NonNull TextView enchanceText, @NonNull ConstraintLayout otpButton,
      @NonNull TextView otpText, @NonNull ConstraintLayout pincons1,
      @NonNull ConstraintLayout pincons2, @NonNull ConstraintLayout pincons3,
      @NonNull ConstraintLayout pinconstraint, @NonNull EditText pinet, @NonNull EditText pinet1,
      @NonNull EditText pinet2, @NonNull EditText pinet3, @NonNull ProgressBar progress,
      @NonNull TextView step1Text, @NonNull ConstraintLayout submitButton,
      @NonNull TextView textLogin, @NonNull TextView timerText, @NonNull View view) {
    this.rootView = rootView;
    this.emailEmptyWarning = emailEmptyWarning;
    this.emailcons1 = emailcons1;
    this.enchanceText = enchanceText;
    this.otpButton = otpButton;
    this.otpText = otpText;
    this.pincons1 = pincons1;
    this.pincons2 = pincons2;
    this.pincons3 = pincons3;
    this.pinconstraint = pinconstraint;
    this.pinet = pinet;
    this.pinet1 = pinet1;
    this.pinet2 = pinet2;
    this.pinet3 = pinet3;
    this.progress = progress;
    this.step1Text = step1Text;
    this.submitButton = submitButton;
    this.textLogin = textLogin;
    this.timerText = timerText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied by a
   * container; the caller must add the root somewhere itself.
   */
  @NonNull
  public static FragmentForgetPasswordPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, which
    // is what bind needs; attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_forget_password_pin, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView, and their order decides which view is reported when several are
   * absent.
   */
  @NonNull
  public static FragmentForgetPasswordPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block is the only way to reach the exception below; reaching the return
    // inside it means every lookup succeeded.
    missingId: {
      id = R.id.emailEmptyWarning;
      TextView emailEmptyWarning = ViewBindings.findChildViewById(rootView, id);
      if (emailEmptyWarning == null) {
        break missingId;
      }

      id = R.id.emailcons1;
      ConstraintLayout emailcons1 = ViewBindings.findChildViewById(rootView, id);
      if (emailcons1 == null) {
        break missingId;
      }

      id = R.id.enchanceText;
      TextView enchanceText = ViewBindings.findChildViewById(rootView, id);
      if (enchanceText == null) {
        break missingId;
      }

      id = R.id.otpButton;
      ConstraintLayout otpButton = ViewBindings.findChildViewById(rootView, id);
      if (otpButton == null) {
        break missingId;
      }

      id = R.id.otpText;
      TextView otpText = ViewBindings.findChildViewById(rootView, id);
      if (otpText == null) {
        break missingId;
      }

      id = R.id.pincons1;
      ConstraintLayout pincons1 = ViewBindings.findChildViewById(rootView, id);
      if (pincons1 == null) {
        break missingId;
      }

      id = R.id.pincons2;
      ConstraintLayout pincons2 = ViewBindings.findChildViewById(rootView, id);
      if (pincons2 == null) {
        break missingId;
      }

      id = R.id.pincons3;
      ConstraintLayout pincons3 = ViewBindings.findChildViewById(rootView, id);
      if (pincons3 == null) {
        break missingId;
      }

      id = R.id.pinconstraint;
      ConstraintLayout pinconstraint = ViewBindings.findChildViewById(rootView, id);
      if (pinconstraint == null) {
        break missingId;
      }

      id = R.id.pinet;
      EditText pinet = ViewBindings.findChildViewById(rootView, id);
      if (pinet == null) {
        break missingId;
      }

      id = R.id.pinet1;
      EditText pinet1 = ViewBindings.findChildViewById(rootView, id);
      if (pinet1 == null) {
        break missingId;
      }

      id = R.id.pinet2;
      EditText pinet2 = ViewBindings.findChildViewById(rootView, id);
      if (pinet2 == null) {
        break missingId;
      }

      id = R.id.pinet3;
      EditText pinet3 = ViewBindings.findChildViewById(rootView, id);
      if (pinet3 == null) {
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

      id = R.id.submitButton;
      ConstraintLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textLogin;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another type passes every lookup and then
      // fails here with a ClassCastException.
      return new FragmentForgetPasswordPinBinding((ConstraintLayout) rootView, emailEmptyWarning,
          emailcons1, enchanceText, otpButton, otpText, pincons1, pincons2, pincons3, pinconstraint,
          pinet, pinet1, pinet2, pinet3, progress, step1Text, submitButton, textLogin, timerText,
          view);
    }
    // id still holds the value set before the failed lookup: if only pinet2 is absent, the lookups
    // from emailEmptyWarning through pinet1 succeed, id is R.id.pinet2 at the break, and
    // getResourceName yields a name of the form package:id/pinet2.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning a partial binding, so no field can ever be left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
