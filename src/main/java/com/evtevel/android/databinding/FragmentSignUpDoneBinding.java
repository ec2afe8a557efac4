/*
 * Binds the fragment_sign_up_done layout. The inflate overloads inflate it and pass the root to
 * bind, which looks up five child views by id in a fixed order and stores them through the private
 * constructor. At the first missing view it throws a NullPointerException naming that id, so every
 * instance holds all five views. The root must be a ConstraintLayout.
 */
package com.evtevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevel.android.R;

public final class FragmentSignUpDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout doneButton;

  @NonNull
  public final TextView enchanceText;

  @NonNull
  public final ImageView step1Text;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final View view;

  /**
   * Private and used only by bind; the argument order must match that call, since two parameters
   * are TextView.
   */
  private FragmentSignUpDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout doneButton, @NonNull TextView enchanceText,
      @NonNull ImageView step1Text, @NonNull TextView textLogin, @NonNull View view) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.enchanceText = enchanceText;
    this.step1Text = step1Text;
    this.textLogin = textLogin;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params for that
    // parent's type without attaching it; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_sign_up_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpDoneBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and falls through to the exception, skipping the
    // constructor.
    missingId: {
      id = R.id.doneButton;
      ConstraintLayout doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.enchanceText;
      TextView enchanceText = ViewBindings.findChildViewById(rootView, id);
      if (enchanceText == null) {
        break missingId;
      }

      id = R.id.step1Text;
      ImageView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.textLogin;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id passes; only a missing view fails.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all five views were found; casting the root throws ClassCastException
      // unless the layout root is a ConstraintLayout.
      return new FragmentSignUpDoneBinding((ConstraintLayout) rootView, doneButton, enchanceText,
          step1Text, textLogin, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing view in lookup order; for example, if doneButton is absent, the
    // remaining four are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
