/*
 * Binds the fragment_splash layout, whose root must be a ConstraintLayout. bind looks up the
 * Lottie animation view and then the logo image; the inflate overloads inflate the layout and pass
 * its root to bind. If either view is missing, bind throws a NullPointerException naming the first
 * missing id, so every instance holds both views.
 */
package com.evtevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtevel.android.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView mainAnim;

  @NonNull
  public final ImageView splahLogo;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView mainAnim, @NonNull ImageView splahLogo) {
    this.rootView = rootView;
    this.mainAnim = mainAnim;
    this.splahLogo = splahLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mainAnim;
      // Assigned to LottieAnimationView, so a view with this id of any other class fails with a
      // ClassCastException instead of the missing-view error.
      LottieAnimationView mainAnim = ViewBindings.findChildViewById(rootView, id);
      if (mainAnim == null) {
        break missingId;
      }

      id = R.id.splahLogo;
      ImageView splahLogo = ViewBindings.findChildViewById(rootView, id);
      if (splahLogo == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null; the cast requires a ConstraintLayout
      // root.
      return new FragmentSplashBinding((ConstraintLayout) rootView, mainAnim, splahLogo);
    }
    // If mainAnim was missing, id still holds R.id.mainAnim here and splahLogo was never looked
    // up, so only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
