/*
 * Gives typed access to the root and seven child views of the item_package layout: three
 * ConstraintLayouts and four TextViews. The two inflate overloads build the tree and pass its root
 * to bind. bind looks up each child by ID in a fixed order and hands the results to the private
 * constructor, or throws on the first ID it cannot find.
 */
package com.evtevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevel.android.R;

/**
 * A view binding for the {@code item_package.xml} layout. Exposes direct references to all
 * views with an {@code android:id} in the layout, so that views can be accessed without
 * having to call {@code findViewById} manually.
 */
public final class ItemPackageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; holds the object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final ConstraintLayout packageDetailsCl;

  @NonNull
  public final TextView packageDuration;

  @NonNull
  public final TextView packagePrice;

  @NonNull
  public final ConstraintLayout parentCl;

  @NonNull
  public final ConstraintLayout parentcl2;

  @NonNull
  public final TextView priceMonthly;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has succeeded.
   */
  private ItemPackageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView durationTv,
      @NonNull ConstraintLayout packageDetailsCl, @NonNull TextView packageDuration,
      @NonNull TextView packagePrice, @NonNull ConstraintLayout parentCl,
      @NonNull ConstraintLayout parentcl2, @NonNull TextView priceMonthly) {
    this.rootView = rootView;
    this.durationTv = durationTv;
    this.packageDetailsCl = packageDetailsCl;
    this.packageDuration = packageDuration;
    this.packagePrice = packagePrice;
    this.parentCl = parentCl;
    this.parentcl2 = parentcl2;
    this.priceMonthly = priceMonthly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root view receives no parent-generated layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself. That root,
    // not the parent, is what bind needs.
    View root = inflater.inflate(R.layout.item_package, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child, or ClassCastException if rootView is not a
   * ConstraintLayout.
   */
  @NonNull
  public static ItemPackageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Suppose durationTv through packagePrice are found but parentCl is not. The break then leaves
    // id equal to R.id.parentCl, parentcl2 and priceMonthly are never searched, and the message
    // names parentCl.
    missingId: {
      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.packageDetailsCl;
      ConstraintLayout packageDetailsCl = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailsCl == null) {
        break missingId;
      }

      id = R.id.packageDuration;
      TextView packageDuration = ViewBindings.findChildViewById(rootView, id);
      if (packageDuration == null) {
        break missingId;
      }

      id = R.id.packagePrice;
      TextView packagePrice = ViewBindings.findChildViewById(rootView, id);
      if (packagePrice == null) {
        break missingId;
      }

      id = R.id.parentCl;
      ConstraintLayout parentCl = ViewBindings.findChildViewById(rootView, id);
      if (parentCl == null) {
        break missingId;
      }

      id = R.id.parentcl2;
      ConstraintLayout parentcl2 = ViewBindings.findChildViewById(rootView, id);
      if (parentcl2 == null) {
        break missingId;
      }

      id = R.id.priceMonthly;
      TextView priceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (priceMonthly == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new ItemPackageBinding((ConstraintLayout) rootView, durationTv, packageDetailsCl,
          packageDuration, packagePrice, parentCl, parentcl2, priceMonthly);
    }
    // Converts the ID that was left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
