/*
 * Gives typed access to the plan screen: its ConstraintLayout root and twenty named children.
 * These are five ConstraintLayouts, three TextViews, five ImageViews, four Guidelines, a
 * RecyclerView, a ProgressBar and a NestedScrollView. Callers get an instance from either inflate
 * overload or by calling bind on an existing tree, and every path ends in bind. bind resolves the
 * twenty IDs one after another and constructs the binding only when every lookup has returned a
 * view. The first absent ID stops the chain and is reported in the exception, so later IDs are
 * never checked.
 */
package com.evtevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevel.android.R;

public final class FragmentPlanBinding implements ViewBinding {
  /**
   * Unlike the other fields this one is private and is read through getRoot. It holds the view
   * that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final TextView budgetText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView closeText;

  /**
   * Guidelines are looked up like any other view, so removing any of the four from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEnd2;

  @NonNull
  public final Guideline guidelineMid;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RecyclerView packageRv;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final ConstraintLayout privacycons;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView recCons;

  @NonNull
  public final ConstraintLayout restroreCons;

  @NonNull
  public final ConstraintLayout termscons;

  @NonNull
  public final ImageView tickFour;

  @NonNull
  public final ImageView tickOne;

  @NonNull
  public final ImageView tickThree;

  @NonNull
  public final ImageView tickTwo;

  @NonNull
  public final ConstraintLayout upgradePlan;

  /**
   * Private so that instances only come from bind, which passes each view only after its lookup
   * returned non-null.
   */
  private FragmentPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull TextView budgetText, @NonNull ImageView close,
      @NonNull TextView closeText, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineEnd2, @NonNull Guideline guidelineMid,
      @NonNull Guideline guidelineStart, @NonNull RecyclerView packageRv,
      @NonNull TextView premiumText, @NonNull ConstraintLayout privacycons,
      @NonNull ProgressBar progress, @NonNull NestedScrollView recCons,
      @NonNull ConstraintLayout restroreCons, @NonNull ConstraintLayout termscons,
      @NonNull ImageView tickFour, @NonNull ImageView tickOne, @NonNull ImageView tickThree,
      @NonNull ImageView tickTwo, @NonNull ConstraintLayout upgradePlan) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.budgetText = budgetText;
    this.close = close;
    this.closeText = closeText;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEnd2 = guidelineEnd2;
    this.guidelineMid = guidelineMid;
    this.guidelineStart = guidelineStart;
    this.packageRv = packageRv;
    this.premiumText = premiumText;
    this.privacycons = privacycons;
    this.progress = progress;
    this.recCons = recCons;
    this.restroreCons = restroreCons;
    this.termscons = termscons;
    this.tickFour = tickFour;
    this.tickOne = tickOne;
    this.tickThree = tickThree;
    this.tickTwo = tickTwo;
    this.upgradePlan = upgradePlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object bind received, so changes made through it affect the displayed
    // tree.
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root stands alone until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only lends layout params. Attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each step writes id before its lookup, so after a break id names the view that was not
      // found. For example, if budgetText is missing, id is R.id.budgetText and no later view is
      // looked up.
      id = R.id.backButton;
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.budgetText;
      TextView budgetText = ViewBindings.findChildViewById(rootView, id);
      if (budgetText == null) {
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

      // The resource IDs for the guidelines use underscores, as in guideline_end, while the fields
      // are camelCase. The lookup must use the resource form.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_end2;
      Guideline guidelineEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd2 == null) {
        break missingId;
      }

      id = R.id.guideline_mid;
      Guideline guidelineMid = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMid == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.packageRv;
      RecyclerView packageRv = ViewBindings.findChildViewById(rootView, id);
      if (packageRv == null) {
        break missingId;
      }

      id = R.id.premiumText;
      TextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.privacycons;
      ConstraintLayout privacycons = ViewBindings.findChildViewById(rootView, id);
      if (privacycons == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recCons;
      NestedScrollView recCons = ViewBindings.findChildViewById(rootView, id);
      if (recCons == null) {
        break missingId;
      }

      id = R.id.restroreCons;
      ConstraintLayout restroreCons = ViewBindings.findChildViewById(rootView, id);
      if (restroreCons == null) {
        break missingId;
      }

      id = R.id.termscons;
      ConstraintLayout termscons = ViewBindings.findChildViewById(rootView, id);
      if (termscons == null) {
        break missingId;
      }

      id = R.id.tickFour;
      ImageView tickFour = ViewBindings.findChildViewById(rootView, id);
      if (tickFour == null) {
        break missingId;
      }

      id = R.id.tickOne;
      ImageView tickOne = ViewBindings.findChildViewById(rootView, id);
      if (tickOne == null) {
        break missingId;
      }

      id = R.id.tickThree;
      ImageView tickThree = ViewBindings.findChildViewById(rootView, id);
      if (tickThree == null) {
        break missingId;
      }

      id = R.id.tickTwo;
      ImageView tickTwo = ViewBindings.findChildViewById(rootView, id);
      if (tickTwo == null) {
        break missingId;
      }

      id = R.id.upgradePlan;
      // upgradePlan is the last lookup, so if it is the one reported missing, every earlier view
      // was found.
      ConstraintLayout upgradePlan = ViewBindings.findChildViewById(rootView, id);
      if (upgradePlan == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout. The arguments must stay in constructor order, because several share a
      // type and swapping two of them would still compile.
      return new FragmentPlanBinding((ConstraintLayout) rootView, backButton, budgetText, close,
          closeText, guidelineEnd, guidelineEnd2, guidelineMid, guidelineStart, packageRv,
          premiumText, privacycons, progress, recCons, restroreCons, termscons, tickFour, tickOne,
          tickThree, tickTwo, upgradePlan);
    }
    // The full resource name goes into the message, for example
    // "com.evtevel.android:id/upgradePlan". This names the exact view and package instead of a
    // bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps bind's NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
