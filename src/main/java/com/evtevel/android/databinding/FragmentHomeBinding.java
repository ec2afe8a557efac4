/*
 * Gives typed access to the views of the fragment_home layout, whose root is a ConstraintLayout.
 * The inflate overloads inflate that layout and pass the root to bind; bind can also be called
 * directly on a tree already inflated from it. bind resolves each child view by R.id in a fixed
 * order, and only after all of them are found does it call the private constructor, so every
 * public field refers to a real view. A missing view stops the process with a NullPointerException
 * carrying that view's resource name.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evtevel.android.R;

/**
 * Instances come only from bind, since the constructor is private; the fields are final, so a
 * binding keeps pointing at the same views for its whole life.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; this is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No public field can be null, because bind throws rather than constructing the binding when a
   * lookup fails.
   */
  @NonNull
  public final TextView connectText;

  @NonNull
  public final ConstraintLayout connectbutton;

  @NonNull
  public final ShapeableImageView connectedServerCountryFlagIv;

  @NonNull
  public final ImageView connectimage;

  @NonNull
  public final ImageView connectimage2;

  @NonNull
  public final TextView durationTv;

  /**
   * Guideline is a ConstraintLayout helper view, but it is still found and required by id like any
   * other view here.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icIp;

  @NonNull
  public final ImageView icState;

  @NonNull
  public final ConstraintLayout infoCons;

  @NonNull
  public final TextView ipStatetextid;

  @NonNull
  public final TextView ipValue;

  @NonNull
  public final TextView iptext;

  @NonNull
  public final TextView serverCityName;

  @NonNull
  public final TextView serverCountryName;

  @NonNull
  public final ConstraintLayout servercontraint;

  @NonNull
  public final ConstraintLayout upgradePlanButton;

  /**
   * Receives the root and the 17 child views in the order bind collected them, and only assigns
   * them.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView connectText,
      @NonNull ConstraintLayout connectbutton,
      @NonNull ShapeableImageView connectedServerCountryFlagIv, @NonNull ImageView connectimage,
      @NonNull ImageView connectimage2, @NonNull TextView durationTv,
      @NonNull Guideline guideline, @NonNull ImageView icIp, @NonNull ImageView icState,
      @NonNull ConstraintLayout infoCons, @NonNull TextView ipStatetextid,
      @NonNull TextView ipValue, @NonNull TextView iptext, @NonNull TextView serverCityName,
      @NonNull TextView serverCountryName, @NonNull ConstraintLayout servercontraint,
      @NonNull ConstraintLayout upgradePlanButton) {
    this.rootView = rootView;
    this.connectText = connectText;
    this.connectbutton = connectbutton;
    this.connectedServerCountryFlagIv = connectedServerCountryFlagIv;
    this.connectimage = connectimage;
    this.connectimage2 = connectimage2;
    this.durationTv = durationTv;
    this.guideline = guideline;
    this.icIp = icIp;
    this.icState = icState;
    this.infoCons = infoCons;
    this.ipStatetextid = ipStatetextid;
    this.ipValue = ipValue;
    this.iptext = iptext;
    this.serverCityName = serverCityName;
    this.serverCountryName = serverCountryName;
    this.servercontraint = servercontraint;
    this.upgradePlanButton = upgradePlanButton;
  }

  /**
   * Needed by the ViewBinding interface; a fragment typically returns this view from its
   * view-creation callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; the root is returned detached and must be added to
   * a container by the caller.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded: with true the inflater would return the
    // parent, not the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attachment happens only after inflating, and calls addView on parent directly, so a null
    // parent with true here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView in the order listed; when several views are absent, only the
   * first in this order is named in the exception.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the error path after it; completing every
    // check leads to the return inside.
    missingId: {
      id = R.id.connectText;
      TextView connectText = ViewBindings.findChildViewById(rootView, id);
      if (connectText == null) {
        break missingId;
      }

      id = R.id.connectbutton;
      ConstraintLayout connectbutton = ViewBindings.findChildViewById(rootView, id);
      if (connectbutton == null) {
        break missingId;
      }

      // ShapeableImageView is a Material Components class; the view found under this id must be of
      // that type.
      id = R.id.connectedServerCountryFlagIv;
      ShapeableImageView connectedServerCountryFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (connectedServerCountryFlagIv == null) {
        break missingId;
      }

      id = R.id.connectimage;
      ImageView connectimage = ViewBindings.findChildViewById(rootView, id);
      if (connectimage == null) {
        break missingId;
      }

      id = R.id.connectimage2;
      ImageView connectimage2 = ViewBindings.findChildViewById(rootView, id);
      if (connectimage2 == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icIp;
      ImageView icIp = ViewBindings.findChildViewById(rootView, id);
      if (icIp == null) {
        break missingId;
      }

      id = R.id.icState;
      ImageView icState = ViewBindings.findChildViewById(rootView, id);
      if (icState == null) {
        break missingId;
      }

      id = R.id.infoCons;
      ConstraintLayout infoCons = ViewBindings.findChildViewById(rootView, id);
      if (infoCons == null) {
        break missingId;
      }

      id = R.id.ipStatetextid;
      TextView ipStatetextid = ViewBindings.findChildViewById(rootView, id);
      if (ipStatetextid == null) {
        break missingId;
      }

      id = R.id.ipValue;
      TextView ipValue = ViewBindings.findChildViewById(rootView, id);
      if (ipValue == null) {
        break missingId;
      }

      id = R.id.iptext;
      TextView iptext = ViewBindings.findChildViewById(rootView, id);
      if (iptext == null) {
        break missingId;
      }

      id = R.id.serverCityName;
      TextView serverCityName = ViewBindings.findChildViewById(rootView, id);
      if (serverCityName == null) {
        break missingId;
      }

      id = R.id.serverCountryName;
      TextView serverCountryName = ViewBindings.findChildViewById(rootView, id);
      if (serverCountryName == null) {
        break missingId;
      }

      id = R.id.servercontraint;
      ConstraintLayout servercontraint = ViewBindings.findChildViewById(rootView, id);
      if (servercontraint == null) {
        break missingId;
      }

      id = R.id.upgradePlanButton;
      ConstraintLayout upgradePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradePlanButton == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type passes the lookups and then
      // throws a ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, connectText, connectbutton,
          connectedServerCountryFlagIv, connectimage, connectimage2, durationTv, guideline, icIp,
          icState, infoCons, ipStatetextid, ipValue, iptext, serverCityName, serverCountryName,
          servercontraint, upgradePlanButton);
    }
    // id holds the last id tried: if connectimage2 alone is missing, connectText through
    // connectimage resolve, id equals R.id.connectimage2 at the break, and getResourceName yields
    // a name of the form package:id/connectimage2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with null fields, which would break the non-null
    // contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
