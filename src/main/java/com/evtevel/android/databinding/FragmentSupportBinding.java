/*
 * Holds typed references to the root and fifteen child views of the fragment_support layout, so
 * callers can reach them without their own ID lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds each child by ID and passes them all to the private
 * constructor. bind can also be called on its own for a tree that was inflated elsewhere. All
 * fields are final, so an instance keeps pointing at the same view objects for its whole life.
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

/**
 * A view binding for the {@code fragment_support.xml} layout. Exposes direct references to all
 * views with an {@code android:id} in the layout, so that views can be accessed without
 * having to call {@code findViewById} manually.
 */
public final class FragmentSupportBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as ConstraintLayout because bind casts the
   * root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTextTwo;

  @NonNull
  public final ImageView award;

  @NonNull
  public final ImageView awardTwo;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView condevText;

  @NonNull
  public final ConstraintLayout connectdevice1fragment1;

  @NonNull
  public final ConstraintLayout emailConInside;

  @NonNull
  public final ConstraintLayout emailCons;

  @NonNull
  public final ConstraintLayout liveCons;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final TextView premiumTextTwo;

  @NonNull
  public final TextView supportText;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentSupportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressText,
      @NonNull TextView addressTextTwo, @NonNull ImageView award, @NonNull ImageView awardTwo,
      @NonNull ConstraintLayout backButton, @NonNull ImageView close, @NonNull TextView closeText,
      @NonNull TextView condevText, @NonNull ConstraintLayout connectdevice1fragment1,
      @NonNull ConstraintLayout emailConInside, @NonNull ConstraintLayout emailCons,
      @NonNull ConstraintLayout liveCons, @NonNull TextView premiumText,
      @NonNull TextView premiumTextTwo, @NonNull TextView supportText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.addressTextTwo = addressTextTwo;
    this.award = award;
    this.awardTwo = awardTwo;
    this.backButton = backButton;
    this.close = close;
    this.closeText = closeText;
    this.condevText = condevText;
    this.connectdevice1fragment1 = connectdevice1fragment1;
    this.emailConInside = emailConInside;
    this.emailCons = emailCons;
    this.liveCons = liveCons;
    this.premiumText = premiumText;
    this.premiumTextTwo = premiumTextTwo;
    this.supportText = supportText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object bind received, which is the tree every public field belongs to.
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no layout parameters for the root view, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so that the returned view is the layout
    // root rather than the parent. A non-null parent still supplies the layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing view fails here with the same exception that
    // direct bind callers get.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first ID it cannot find. Throws ClassCastException if
   * rootView is not a ConstraintLayout, and that cast is made only after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump out with id still holding the ID just tried.
    // For example, if addressText is found but addressTextTwo is not, id equals
    // R.id.addressTextTwo when the block exits, and the remaining lookups are skipped.
    missingId: {
      id = R.id.addressText;
      // findChildViewById searches below rootView and returns null when no descendant has the ID.
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.addressTextTwo;
      TextView addressTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (addressTextTwo == null) {
        break missingId;
      }

      id = R.id.award;
      ImageView award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = R.id.awardTwo;
      ImageView awardTwo = ViewBindings.findChildViewById(rootView, id);
      if (awardTwo == null) {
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

      id = R.id.connectdevice1fragment1;
      ConstraintLayout connectdevice1fragment1 = ViewBindings.findChildViewById(rootView, id);
      if (connectdevice1fragment1 == null) {
        break missingId;
      }

      id = R.id.emailConInside;
      ConstraintLayout emailConInside = ViewBindings.findChildViewById(rootView, id);
      if (emailConInside == null) {
        break missingId;
      }

      id = R.id.emailCons;
      ConstraintLayout emailCons = ViewBindings.findChildViewById(rootView, id);
      if (emailCons == null) {
        break missingId;
      }

      id = R.id.liveCons;
      ConstraintLayout liveCons = ViewBindings.findChildViewById(rootView, id);
      if (liveCons == null) {
        break missingId;
      }

      id = R.id.premiumText;
      TextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.premiumTextTwo;
      TextView premiumTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (premiumTextTwo == null) {
        break missingId;
      }

      id = R.id.supportText;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new FragmentSupportBinding((ConstraintLayout) rootView, addressText, addressTextTwo,
          award, awardTwo, backButton, close, closeText, condevText, connectdevice1fragment1,
          emailConInside, emailCons, liveCons, premiumText, premiumTextTwo, supportText);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
