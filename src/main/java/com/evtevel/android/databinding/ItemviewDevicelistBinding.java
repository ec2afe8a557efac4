/*
 * Inflates the itemview_devicelist layout and keeps typed references to its root ConstraintLayout
 * and four child views, so callers avoid repeated lookups. Both inflate overloads lead into bind.
 * bind looks up each child by ID and either builds the holder or throws, naming the first ID it
 * could not find. getRoot returns the same root view that was handed to bind.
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

public final class ItemviewDevicelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView award;

  @NonNull
  public final ConstraintLayout connectdevice1fragment1;

  @NonNull
  public final TextView premiumText;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all four
   * lookups have succeeded.
   */
  private ItemviewDevicelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull ImageView award,
      @NonNull ConstraintLayout connectdevice1fragment1, @NonNull TextView premiumText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.award = award;
    this.connectdevice1fragment1 = connectdevice1fragment1;
    this.premiumText = premiumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewDevicelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewDevicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards. Inflating with
    // attach set to true would return the parent instead of the item root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.itemview_devicelist, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewDevicelistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so any break reaches the throw holding the
    // ID of the first missing view. The checks run in the order addressText, award,
    // connectdevice1fragment1, premiumText.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.award;
      ImageView award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = R.id.connectdevice1fragment1;
      ConstraintLayout connectdevice1fragment1 = ViewBindings.findChildViewById(rootView, id);
      if (connectdevice1fragment1 == null) {
        break missingId;
      }

      id = R.id.premiumText;
      TextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ItemviewDevicelistBinding((ConstraintLayout) rootView, addressText, award,
          connectdevice1fragment1, premiumText);
    }
    // Turns the numeric ID into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
