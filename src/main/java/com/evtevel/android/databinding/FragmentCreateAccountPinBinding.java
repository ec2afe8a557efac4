/*
 * Binds the layout fragment_create_account_pin to typed, final view references so callers reach
 * its views without repeated id lookups. The two inflate methods inflate the layout and pass its
 * root to bind, and callers with an already inflated root can call bind directly. bind looks up
 * each required id in a fixed order and throws at the first one it cannot find. When all are
 * found, it hands every view to the private constructor in one call. The object then holds only
 * these references, set once and never reassigned.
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
 * Instances come only from bind, since the constructor is private.
 */
public final class FragmentCreateAccountPinBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it as a ConstraintLayout
   * rather than the plain View the interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailEmptyWarning;

  @NonNull
  public final ConstraintLayout emailcons1;

  @NonNull
  public final TextView enchanceText;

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

  /**
   * pinet through pinet3 are separate EditText views, each looked up by its own id, so bind fails
   * if any one of the four is absent.
   */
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
  public final ConstraintLayout resendOtopButton;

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
   * Arguments are positional and many share a type, so bind must pass them in this exact order;
   * two swapped TextView arguments would still compile but leave fields pointing at the wrong
   * views.
   */
  private FragmentCreateAccountPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailEmptyWarning, @NonNull ConstraintLayout emailcons1,
      @NonNull TextView enchanceText, @NonNull TextView otpText,
      @NonNull ConstraintLayout pincons1, @NonNull ConstraintLayout pincons2,
      @NonNull ConstraintLayout pincons3, @NonNull ConstraintLayout pinconstraint,
      @NonNull EditText pinet, @NonNull EditText pinet1, @NonNull EditText pinet2,
      @NonNull EditText pinet3, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout resendOtopButton, @NonNull TextView step1Text,
      @NonNull ConstraintLayout submitButton, @NonNull TextView textLogin,
      @NonNull TextView timerText, @NonNull View view) {
    this.rootView = rootView;
    this.emailEmptyWarning = emailEmptyWarning;
    this.emailcons1 = emailcons1;
    this.enchanceText = enchanceText;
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
    this.resendOtopButton = resendOtopButton;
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
   * With no parent, the inflater has no container to build layout parameters for the root from,
   * and the root is not attached anywhere.
   */
  @NonNull
  public static FragmentCreateAccountPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so the view is added by hand below only on request, while the
    // parent is still passed so the inflater can build layout parameters for the root from it.
    View root = inflater.inflate(R.layout.fragment_create_account_pin, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id, so
    // control reaches the throw below; a full run returns from inside the block and never gets
    // there.
    missingId: {
      id = R.id.emailEmptyWarning;
      // The lookup returns whatever type the variable asks for, so a view of another class under
      // this id fails here with ClassCastException, not with the missing-view error.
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

      // For example, if the layout lacks otpText, the three lookups above succeed, id becomes
      // R.id.otpText, this lookup returns null, and the break sends control to the throw carrying
      // that id.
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

      id = R.id.resendOtopButton;
      ConstraintLayout resendOtopButton = ViewBindings.findChildViewById(rootView, id);
      if (resendOtopButton == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, and it is checked
      // only after every child lookup has passed.
      return new FragmentCreateAccountPinBinding((ConstraintLayout) rootView, emailEmptyWarning,
          emailcons1, enchanceText, otpText, pincons1, pincons2, pincons3, pinconstraint, pinet,
          pinet1, pinet2, pinet3, progress, resendOtopButton, step1Text, submitButton, textLogin,
          timerText, view);
    }
    // getResourceName turns the numeric id back into its full name, such as package:id/otpText, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
