/*
 * Binds the layout fragment_device_list to final, typed references to its views. The inflate
 * methods inflate the layout and pass its root to bind, and bind also accepts any root inflated
 * elsewhere. bind checks each required id in turn and throws at the first missing one. Otherwise
 * it builds the object through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevel.android.R;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView condevText;

  @NonNull
  public final TextView devCountNumber;

  /**
   * The element with id deviceRecycler must be a RecyclerView, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView deviceRecycler;

  @NonNull
  public final TextView menuText;

  /**
   * Arguments are positional and several are TextView, so bind must keep this order.
   */
  private FragmentDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView close, @NonNull TextView closeText,
      @NonNull TextView condevText, @NonNull TextView devCountNumber,
      @NonNull RecyclerView deviceRecycler, @NonNull TextView menuText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.close = close;
    this.closeText = closeText;
    this.condevText = condevText;
    this.devCountNumber = devCountNumber;
    this.deviceRecycler = deviceRecycler;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the branch below adds it only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id naming the view that was missing.
    missingId: {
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

      id = R.id.devCountNumber;
      TextView devCountNumber = ViewBindings.findChildViewById(rootView, id);
      if (devCountNumber == null) {
        break missingId;
      }

      id = R.id.deviceRecycler;
      RecyclerView deviceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecycler == null) {
        break missingId;
      }

      id = R.id.menuText;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      // Reached only when all child lookups succeed, and the root must be a ConstraintLayout for
      // the cast to pass.
      return new FragmentDeviceListBinding((ConstraintLayout) rootView, backButton, close,
          closeText, condevText, devCountNumber, deviceRecycler, menuText);
    }
    // For example, a layout without menuText passes the first six lookups, ends with id set to
    // R.id.menuText, and the message here names menuText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
