/*
 * Gives typed access to the views of the item_view_server_country layout, including a LinearLayout
 * and a RecyclerView for favourites alongside the server info views. Its root ConstraintLayout is
 * also exposed as nearestServerInfoCl. inflate builds the tree and passes its root to bind. bind
 * looks up seven children by ID in a fixed order, reuses the root for nearestServerInfoCl, and
 * passes everything to the private constructor. On the first ID it cannot find, bind throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evtevel.android.R;

/**
 * A view binding for the {@code item_view_server_country.xml} layout. Exposes direct references to all
 * views with an {@code android:id} in the layout, so that views can be accessed without
 * having to call {@code findViewById} manually.
 */
public final class ItemViewServerCountryBinding implements ViewBinding {
  /**
   * Shared with nearestServerInfoCl; both fields receive the same object from bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout favoriteServerLl;

  /**
   * Only the reference is bound; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView favoriteServerRv;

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

  /**
   * rootView and nearestServerInfoCl arrive as the same instance, because bind passes the root for
   * both.
   */
  private ItemViewServerCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout favoriteServerLl, @NonNull RecyclerView favoriteServerRv,
      @NonNull ShapeableImageView nearestServerCountryFlagIv,
      @NonNull ConstraintLayout nearestServerInfoCl, @NonNull LinearLayout pingAndFavLl,
      @NonNull TextView serverCountryTv, @NonNull ImageButton serverFavBtn,
      @NonNull LinearLayout serverInfoLl) {
    this.rootView = rootView;
    this.favoriteServerLl = favoriteServerLl;
    this.favoriteServerRv = favoriteServerRv;
    this.nearestServerCountryFlagIv = nearestServerCountryFlagIv;
    this.nearestServerInfoCl = nearestServerInfoCl;
    this.pingAndFavLl = pingAndFavLl;
    this.serverCountryTv = serverCountryTv;
    this.serverFavBtn = serverFavBtn;
    this.serverInfoLl = serverInfoLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewServerCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the root, and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewServerCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false returns the layout root itself. A non-null parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_view_server_country, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing child ID, or ClassCastException if rootView
   * is not a ConstraintLayout.
   */
  @NonNull
  public static ItemViewServerCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id set to the ID that failed. If favoriteServerLl and favoriteServerRv are
    // found but nearestServerCountryFlagIv is not, id ends as R.id.nearestServerCountryFlagIv and
    // the later lookups never run.
    missingId: {
      id = R.id.favoriteServerLl;
      LinearLayout favoriteServerLl = ViewBindings.findChildViewById(rootView, id);
      if (favoriteServerLl == null) {
        break missingId;
      }

      id = R.id.favoriteServerRv;
      RecyclerView favoriteServerRv = ViewBindings.findChildViewById(rootView, id);
      if (favoriteServerRv == null) {
        break missingId;
      }

      id = R.id.nearestServerCountryFlagIv;
      ShapeableImageView nearestServerCountryFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (nearestServerCountryFlagIv == null) {
        break missingId;
      }

      // The root layout itself is the nearestServerInfoCl view.
      ConstraintLayout nearestServerInfoCl = (ConstraintLayout) rootView;

      // The root entry takes no lookup, because findChildViewById searches only below rootView.
      // The search resumes with the remaining children.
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

      // Reached only when all seven child lookups returned views.
      return new ItemViewServerCountryBinding((ConstraintLayout) rootView, favoriteServerLl,
          favoriteServerRv, nearestServerCountryFlagIv, nearestServerInfoCl, pingAndFavLl,
          serverCountryTv, serverFavBtn, serverInfoLl);
    }
    // Resolves the ID left in id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
