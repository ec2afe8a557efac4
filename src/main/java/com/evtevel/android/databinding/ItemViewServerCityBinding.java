/*
 * Gives typed access to the views of the item_view_server_city layout, where the root
 * ConstraintLayout is also exposed as nearestServerInfoCl. inflate builds the tree and passes its
 * root to bind. bind looks up six children by ID, reuses the root for nearestServerInfoCl, and
 * passes everything to the private constructor. As a result, getRoot() and nearestServerInfoCl
 * return the same object, so a change made through either one affects the same view.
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
 * A view binding for the {@code item_view_server_city.xml} layout. Exposes direct references to all
 * views with an {@code android:id} in the layout, so that views can be accessed without
 * having to call {@code findViewById} manually.
 */
public final class ItemViewServerCityBinding implements ViewBinding {
  /**
   * The same object as nearestServerInfoCl; returned by getRoot.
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
   * Receives the root twice, once as rootView and once as nearestServerInfoCl, so both fields are
   * assigned the same instance.
   */
  private ItemViewServerCityBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemViewServerCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are generated for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewServerCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, comes back and can be
    // handed to bind.
    View root = inflater.inflate(R.layout.item_view_server_city, parent, false);
    // parent must be non-null on this path, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child ID. Throws ClassCastException if
   * rootView is not a ConstraintLayout, and the first cast happens right after the flag lookup.
   */
  @NonNull
  public static ItemViewServerCityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id holding the ID just tried. For example, if the flag
    // image and pingAndFavLl exist but serverCountryTv does not, id ends as R.id.serverCountryTv.
    missingId: {
      id = R.id.nearestServerCountryFlagIv;
      ShapeableImageView nearestServerCountryFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (nearestServerCountryFlagIv == null) {
        break missingId;
      }

      // The root layout itself is the nearestServerInfoCl view.
      ConstraintLayout nearestServerInfoCl = (ConstraintLayout) rootView;

      // The root entry needs no lookup or null check, because findChildViewById only searches
      // below rootView. id is updated only for the searched children.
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

      // Reached only when all six child lookups succeeded. nearestServerInfoCl and the first
      // argument are the same object.
      return new ItemViewServerCityBinding((ConstraintLayout) rootView,
          nearestServerCountryFlagIv, nearestServerInfoCl, pingAndFavLl, serverCountryTv,
          serverFavBtn, serverInfoLl, serverRecentButton);
    }
    // Resolves the numeric ID left in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
