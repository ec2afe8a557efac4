/*
 * Gives typed access to the views of the item_view_server_country_child layout, where the root
 * ConstraintLayout is also exposed as nearestServerInfoCl. inflate builds the tree and passes its
 * root to bind. bind checks the same six child IDs, in the same order, as
 * ItemViewServerCityBinding, and hands them with the root to the private constructor. getRoot()
 * and nearestServerInfoCl therefore return one shared object.
 */
package com.evtevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evtevel.android.R;

/**
 * A view binding for the {@code item_view_server_country_child.xml} layout. Exposes direct references to all
 * views with an {@code android:id} in the layout, so that views can be accessed without
 * having to call {@code findViewById} manually.
 */
public final class ItemViewServerCountryChildBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance as nearestServerInfoCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView nearestServerCountryFlagIv;

  @NonNull
  public final ConstraintLayout nearestServerInfoCl;

  @NonNull
  public final LinearLayout pingAndFavLl;

  @NonNull
  public final TextView serverCountryTv;

  @NonNull
  public final ImageButton serverFavBtn;

  @NonNull
  public final LinearLayout serverInfoLl;

  @NonNull
  public final ImageButton serverRecentButton;

  /**
   * Private, so instances come only from bind. The root is passed both as rootView and as
   * nearestServerInfoCl.
   */
  private ItemViewServerCountryChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView nearestServerCountryFlagIv,
      @NonNull ConstraintLayout nearestServerInfoCl, @NonNull LinearLayout pingAndFavLl,
      @NonNull TextView serverCountryTv, @NonNull ImageButton serverFavBtn,
      @NonNull LinearLayout serverInfoLl, @NonNull ImageButton serverRecentButton) {
    this.rootView = rootView;
    this.nearestServerCountryFlagIv = nearestServerCountryFlagIv;
    this.nearestServerInfoCl = nearestServerInfoCl;
    this.pingAndFavLl = pingAndFavLl;
    this.serverCountryTv = serverCountryTv;
    this.serverFavBtn = serverFavBtn;
    this.serverInfoLl = serverInfoLl;
    this.serverRecentButton = serverRecentButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewServerCountryChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewServerCountryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.item_view_server_country_child, parent, false);
    // parent must not be null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException if rootView
   * is not a ConstraintLayout.
   */
  @NonNull
  public static ItemViewServerCountryChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id holding that ID. For example, if everything up to
    // serverInfoLl is found but serverRecentButton is not, id ends as R.id.serverRecentButton.
    missingId: {
      id = R.id.nearestServerCountryFlagIv;
      ShapeableImageView nearestServerCountryFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (nearestServerCountryFlagIv == null) {
        break missingId;
      }

      // The root layout itself is the nearestServerInfoCl view.
      ConstraintLayout nearestServerInfoCl = (ConstraintLayout) rootView;

      // The root entry was taken without a search, since findChildViewById looks only at
      // descendants. Lookups continue with the remaining five children.
      id = R.id.pingAndFavLl;
      LinearLayout pingAndFavLl = ViewBindings.findChildViewById(rootView, id);
      if (pingAndFavLl == null) {
        break missingId;
      }

      id = R.id.serverCountryTv;
      TextView serverCountryTv = ViewBindings.findChildViewById(rootView, id);
      if (serverCountryTv == null) {
        break missingId;
      }

      id = R.id.serverFavBtn;
      ImageButton serverFavBtn = ViewBindings.findChildViewById(rootView, id);
      if (serverFavBtn == null) {
        break missingId;
      }

      id = R.id.serverInfoLl;
      LinearLayout serverInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (serverInfoLl == null) {
        break missingId;
      }

      id = R.id.serverRecentButton;
      ImageButton serverRecentButton = ViewBindings.findChildViewById(rootView, id);
      if (serverRecentButton == null) {
        break missingId;
      }

      // Reached only after all six child lookups returned non-null views.
      return new ItemViewServerCountryChildBinding((ConstraintLayout) rootView,
          nearestServerCountryFlagIv, nearestServerInfoCl, pingAndFavLl, serverCountryTv,
          serverFavBtn, serverInfoLl, serverRecentButton);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
