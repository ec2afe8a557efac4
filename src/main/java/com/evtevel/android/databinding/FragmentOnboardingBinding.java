/*
 * Holds typed references to the onboarding layout's root, its two buttons and its image, so
 * callers reach them without doing their own lookups. Both inflate overloads lead into bind. bind
 * finds each view by ID in a fixed order and builds the binding only when all three are present;
 * otherwise it throws, naming the first absent ID. The private constructor sets each field once.
 */
package com.evtevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevel.android.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton createAccountBtn;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final ImageView onBoardImg;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton createAccountBtn, @NonNull AppCompatButton loginBtn,
      @NonNull ImageView onBoardImg) {
    this.rootView = rootView;
    this.createAccountBtn = createAccountBtn;
    this.loginBtn = loginBtn;
    this.onBoardImg = onBoardImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params. When attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.createAccountBtn;
      AppCompatButton createAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBtn == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      AppCompatButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.onBoardImg;
      ImageView onBoardImg = ViewBindings.findChildViewById(rootView, id);
      if (onBoardImg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, createAccountBtn, loginBtn,
          onBoardImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
