/*
 * Binds the child views of the fragment_server_list layout to typed final fields, so callers reach
 * them without repeated id lookups. A binding is created either through inflate, which inflates
 * the layout and hands the result to bind, or directly through bind on a view that is already
 * inflated. bind looks up each required child by id in a fixed order and stops at the first one
 * that is absent, throwing an exception that names that id. Only when all thirty lookups succeed
 * does it call the private constructor, with the root cast to ConstraintLayout. After that, every
 * field stays fixed and getRoot returns the stored root.
 */
package com.evtevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.evtevel.android.R;

/**
 * Instances come only from bind, so every public field refers to a view that was found under the
 * root at bind time.
 */
public final class FragmentServerListBinding implements ViewBinding {
  /**
   * Holds the root that was passed to bind after the cast. It is private, so callers reach it
   * through getRoot, the accessor the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout pairs each list's LinearLayout container with its RecyclerView, and each pair has
   * its own id: favorite, recent, gaming, high-speed and streaming.
   */
  @NonNull
  public final LinearLayout favoriteServerLl;

  @NonNull
  public final RecyclerView favoriteServerRv;

  @NonNull
  public final LinearLayout freeAndPremiumServerLl;

  @NonNull
  public final RecyclerView freeServerRv;

  @NonNull
  public final TextView freeServerTitleTv;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final TextView gameText;

  @NonNull
  public final LinearLayout gamingCons;

  @NonNull
  public final LinearLayout gamingServerLl;

  @NonNull
  public final RecyclerView gamingServerRv;

  @NonNull
  public final LinearLayout highSpeedCons;

  @NonNull
  public final LinearLayout highSpeedServerLl;

  @NonNull
  public final RecyclerView highSpeedServerRv;

  @NonNull
  public final ImageView ivVision;

  @NonNull
  public final RecyclerView premiumServerRv;

  @NonNull
  public final TextView premiumServerTitle;

  @NonNull
  public final LinearLayout recentServerLl;

  @NonNull
  public final RecyclerView recentServerRv;

  /**
   * searchView is a ConstraintLayout nested inside the root. It is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final LinearLayout searchicon;

  @NonNull
  public final NestedScrollView serverNestedSv;

  @NonNull
  public final AppCompatEditText serverSearchEt;

  @NonNull
  public final TabLayout serverTabLayout;

  @NonNull
  public final ImageView speedImage;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final ImageView streamImage;

  @NonNull
  public final TextView streamText;

  @NonNull
  public final LinearLayout streamingCons;

  @NonNull
  public final RecyclerView streamingServerRv;

  @NonNull
  public final LinearLayout stremingServerLl;

  private FragmentServerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout favoriteServerLl, @NonNull RecyclerView favoriteServerRv,
      @NonNull LinearLayout freeAndPremiumServerLl, @NonNull RecyclerView freeServerRv,
      @NonNull TextView freeServerTitleTv, @NonNull ImageView gameImage,
      @NonNull TextView gameText, @NonNull LinearLayout gamingCons,
      @NonNull LinearLayout gamingServerLl, @NonNull RecyclerView gamingServerRv,
      @NonNull LinearLayout highSpeedCons, @NonNull LinearLayout highSpeedServerLl,
      @NonNull RecyclerView highSpeedServerRv, @NonNull ImageView ivVision,
      @NonNull RecyclerView premiumServerRv, @NonNull TextView premiumServerTitle,
      @NonNull LinearLayout recentServerLl, @NonNull RecyclerView recentServerRv,
      @NonNull ConstraintLayout searchView, @NonNull LinearLayout searchicon,
      @NonNull NestedScrollView serverNestedSv, @NonNull AppCompatEditText serverSearchEt,
      @NonNull TabLayout serverTabLayout, @NonNull ImageView speedImage,
      @NonNull TextView speedText, @NonNull ImageView streamImage, @NonNull TextView streamText,
      @NonNull LinearLayout streamingCons, @NonNull RecyclerView streamingServerRv,
      @NonNull LinearLayout stremingServerLl) {
    this.rootView = rootView;
    this.favoriteServerLl = favoriteServerLl;
    this.favoriteServerRv = favoriteServerRv;
    this.freeAndPremiumServerLl = freeAndPremiumServerLl;
    this.freeServerRv = freeServerRv;
    this.freeServerTitleTv = freeServerTitleTv;
    this.gameImage = gameImage;
    this.gameText = gameText;
    this.gamingCons = gamingCons;
    this.gamingServerLl = gamingServerLl;
    this.gamingServerRv = gamingServerRv;
    this.highSpeedCons = highSpeedCons;
    this.highSpeedServerLl = highSpeedServerLl;
    this.highSpeedServerRv = highSpeedServerRv;
    this.ivVision = ivVision;
    this.premiumServerRv = premiumServerRv;
    this.premiumServerTitle = premiumServerTitle;
    this.recentServerLl = recentServerLl;
    this.recentServerRv = recentServerRv;
    this.searchView = searchView;
    this.searchicon = searchicon;
    this.serverNestedSv = serverNestedSv;
    this.serverSearchEt = serverSearchEt;
    this.serverTabLayout = serverTabLayout;
    this.speedImage = speedImage;
    this.speedText = speedText;
    this.streamImage = streamImage;
    this.streamText = streamText;
    this.streamingCons = streamingCons;
    this.streamingServerRv = streamingServerRv;
    this.stremingServerLl = stremingServerLl;
  }

  /**
   * The return type is narrowed from ViewBinding's View to ConstraintLayout, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root is then inflated without a
   * parent to resolve its layout params against, and it stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true it would return the parent instead of
    // the layout's own root, and bind needs the ConstraintLayout root.
    View root = inflater.inflate(R.layout.fragment_server_list, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true, parent must be
    // non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // This labeled block routes every failed lookup to the code after it: a break skips the
    // return, so the exception code runs only when some view is missing.
    missingId: {
      id = R.id.favoriteServerLl;
      // findChildViewById searches the root's descendants for the id. Its generic result is cast
      // to the local variable's type at assignment, so a view found under this id with an
      // incompatible class throws ClassCastException rather than returning null.
      LinearLayout favoriteServerLl = ViewBindings.findChildViewById(rootView, id);
      if (favoriteServerLl == null) {
        break missingId;
      }

      id = R.id.favoriteServerRv;
      RecyclerView favoriteServerRv = ViewBindings.findChildViewById(rootView, id);
      if (favoriteServerRv == null) {
        break missingId;
      }

      id = R.id.freeAndPremiumServerLl;
      LinearLayout freeAndPremiumServerLl = ViewBindings.findChildViewById(rootView, id);
      if (freeAndPremiumServerLl == null) {
        break missingId;
      }

      id = R.id.freeServerRv;
      RecyclerView freeServerRv = ViewBindings.findChildViewById(rootView, id);
      if (freeServerRv == null) {
        break missingId;
      }

      id = R.id.freeServerTitleTv;
      TextView freeServerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (freeServerTitleTv == null) {
        break missingId;
      }

      id = R.id.gameImage;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.gameText;
      TextView gameText = ViewBindings.findChildViewById(rootView, id);
      if (gameText == null) {
        break missingId;
      }

      id = R.id.gamingCons;
      LinearLayout gamingCons = ViewBindings.findChildViewById(rootView, id);
      if (gamingCons == null) {
        break missingId;
      }

      id = R.id.gamingServerLl;
      LinearLayout gamingServerLl = ViewBindings.findChildViewById(rootView, id);
      if (gamingServerLl == null) {
        break missingId;
      }

      id = R.id.gamingServerRv;
      RecyclerView gamingServerRv = ViewBindings.findChildViewById(rootView, id);
      if (gamingServerRv == null) {
        break missingId;
      }

      id = R.id.highSpeedCons;
      LinearLayout highSpeedCons = ViewBindings.findChildViewById(rootView, id);
      if (highSpeedCons == null) {
        break missingId;
      }

      id = R.id.highSpeedServerLl;
      LinearLayout highSpeedServerLl = ViewBindings.findChildViewById(rootView, id);
      if (highSpeedServerLl == null) {
        break missingId;
      }

      id = R.id.highSpeedServerRv;
      RecyclerView highSpeedServerRv = ViewBindings.findChildViewById(rootView, id);
      if (highSpeedServerRv == null) {
        break missingId;
      }

      // The resource id is iv_vision while the field is ivVision. The lookup must use the resource
      // name exactly as it appears in R.id.
      id = R.id.iv_vision;
      ImageView ivVision = ViewBindings.findChildViewById(rootView, id);
      if (ivVision == null) {
        break missingId;
      }

      id = R.id.premiumServerRv;
      RecyclerView premiumServerRv = ViewBindings.findChildViewById(rootView, id);
      if (premiumServerRv == null) {
        break missingId;
      }

      id = R.id.premiumServerTitle;
      TextView premiumServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumServerTitle == null) {
        break missingId;
      }

      id = R.id.recentServerLl;
      LinearLayout recentServerLl = ViewBindings.findChildViewById(rootView, id);
      if (recentServerLl == null) {
        break missingId;
      }

      id = R.id.recentServerRv;
      RecyclerView recentServerRv = ViewBindings.findChildViewById(rootView, id);
      if (recentServerRv == null) {
        break missingId;
      }

      id = R.id.searchView;
      ConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchicon;
      LinearLayout searchicon = ViewBindings.findChildViewById(rootView, id);
      if (searchicon == null) {
        break missingId;
      }

      id = R.id.serverNestedSv;
      NestedScrollView serverNestedSv = ViewBindings.findChildViewById(rootView, id);
      if (serverNestedSv == null) {
        break missingId;
      }

      id = R.id.serverSearchEt;
      AppCompatEditText serverSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (serverSearchEt == null) {
        break missingId;
      }

      // TabLayout comes from the Material Components library, so the inflated layout needs that
      // library's classes and theme available at runtime.
      id = R.id.serverTabLayout;
      TabLayout serverTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverTabLayout == null) {
        break missingId;
      }

      id = R.id.speedImage;
      ImageView speedImage = ViewBindings.findChildViewById(rootView, id);
      if (speedImage == null) {
        break missingId;
      }

      id = R.id.speedText;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.streamImage;
      ImageView streamImage = ViewBindings.findChildViewById(rootView, id);
      if (streamImage == null) {
        break missingId;
      }

      id = R.id.streamText;
      TextView streamText = ViewBindings.findChildViewById(rootView, id);
      if (streamText == null) {
        break missingId;
      }

      id = R.id.streamingCons;
      LinearLayout streamingCons = ViewBindings.findChildViewById(rootView, id);
      if (streamingCons == null) {
        break missingId;
      }

      id = R.id.streamingServerRv;
      RecyclerView streamingServerRv = ViewBindings.findChildViewById(rootView, id);
      if (streamingServerRv == null) {
        break missingId;
      }

      // The id and field are spelled stremingServerLl, and they must keep matching the layout's id
      // spelling for this lookup to succeed.
      id = R.id.stremingServerLl;
      LinearLayout stremingServerLl = ViewBindings.findChildViewById(rootView, id);
      if (stremingServerLl == null) {
        break missingId;
      }

      // The root is cast only after all thirty children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException. Arguments of the same type sit next
      // to each other, such as several LinearLayout and RecyclerView pairs, so swapping two of
      // them would still compile and bind the wrong view to a field.
      return new FragmentServerListBinding((ConstraintLayout) rootView, favoriteServerLl,
          favoriteServerRv, freeAndPremiumServerLl, freeServerRv, freeServerTitleTv, gameImage,
          gameText, gamingCons, gamingServerLl, gamingServerRv, highSpeedCons, highSpeedServerLl,
          highSpeedServerRv, ivVision, premiumServerRv, premiumServerTitle, recentServerLl,
          recentServerRv, searchView, searchicon, serverNestedSv, serverSearchEt, serverTabLayout,
          speedImage, speedText, streamImage, streamText, streamingCons, streamingServerRv,
          stremingServerLl);
    }
    // getResourceName turns the numeric id held in id into its full package:type/entry name. For
    // example, if gameText is the first view missing, id still holds R.id.gameText and the message
    // names that entry. An id unknown to the resources would raise Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so the message names only that one, even if later
    // views are missing too. Throwing here means a layout that has lost an id fails at bind time
    // rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
