/*
 * Binds the seventeen child views of the d1_list_item layout to public final fields on a holder
 * with a RelativeLayout root, so list code can set text, images and visibility without searching
 * by ID on every use. inflate produces the view tree, and bind walks the IDs in field order,
 * stopping at the first one not found. Every field is filled in one pass and is final, so a
 * binding either has all seventeen views or is never created. The team fields come in matched sets
 * of layout, logo and title for teams 1 and 2.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

/**
 * Implements ViewBinding, whose single method getRoot lets generic code obtain the top view
 * without knowing the concrete class.
 */
public final class D1ListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout bar1;

  @NonNull
  public final LinearLayout bar2;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView date;

  @NonNull
  public final View dot;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final TextView sportsName;

  @NonNull
  public final LinearLayout team1Layout;

  @NonNull
  public final ImageView team1Logo;

  @NonNull
  public final TextView team1Title;

  @NonNull
  public final LinearLayout team2Layout;

  @NonNull
  public final ImageView team2Logo;

  @NonNull
  public final TextView team2Title;

  @NonNull
  public final TextView time;

  @NonNull
  public final View timer;

  @NonNull
  public final TextView title;

  /**
   * Argument order mirrors field order. The constructor is private, so only bind supplies the
   * values, after checking every view.
   */
  private D1ListItemBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull LinearLayout bar1, @NonNull LinearLayout bar2, @NonNull CardView card,
      @NonNull TextView date, @NonNull View dot, @NonNull LinearLayout liveLayout,
      @NonNull TextView sportsName, @NonNull LinearLayout team1Layout, @NonNull ImageView team1Logo,
      @NonNull TextView team1Title, @NonNull LinearLayout team2Layout,
      @NonNull ImageView team2Logo, @NonNull TextView team2Title, @NonNull TextView time,
      @NonNull View timer, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.card = card;
    this.date = date;
    this.dot = dot;
    this.liveLayout = liveLayout;
    this.sportsName = sportsName;
    this.team1Layout = team1Layout;
    this.team1Logo = team1Logo;
    this.team1Title = team1Title;
    this.team2Layout = team2Layout;
    this.team2Logo = team2Logo;
    this.team2Title = team2Title;
    this.time = time;
    this.timer = timer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D1ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for a view the caller will place later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D1ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root comes back because attachToRoot is false. When attachToParent is true
    // the code adds the root to parent itself, so parent must not be null.
    View root = inflater.inflate(R.layout.d1_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree whether or not it was attached, so the lookups do not depend on
    // the parent.
    return bind(root);
  }

  @NonNull
  public static D1ListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit for all seventeen checks. id is set before each
    // search, so a break carries the ID that failed. For example, a tree lacking only team_2_logo
    // breaks after twelve successful lookups, with id equal to that ID.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bar1;
      LinearLayout bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      LinearLayout bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.card;
      // findChildViewById is generic in its return type, so the assignment target decides the
      // cast. A view with this ID that is not a CardView throws ClassCastException here rather
      // than taking the missing-view path.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.live_layout;
      LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.sports_name;
      TextView sportsName = ViewBindings.findChildViewById(rootView, id);
      if (sportsName == null) {
        break missingId;
      }

      id = R.id.team_1_layout;
      LinearLayout team1Layout = ViewBindings.findChildViewById(rootView, id);
      if (team1Layout == null) {
        break missingId;
      }

      id = R.id.team_1_logo;
      ImageView team1Logo = ViewBindings.findChildViewById(rootView, id);
      if (team1Logo == null) {
        break missingId;
      }

      id = R.id.team_1_title;
      TextView team1Title = ViewBindings.findChildViewById(rootView, id);
      if (team1Title == null) {
        break missingId;
      }

      id = R.id.team_2_layout;
      LinearLayout team2Layout = ViewBindings.findChildViewById(rootView, id);
      if (team2Layout == null) {
        break missingId;
      }

      id = R.id.team_2_logo;
      ImageView team2Logo = ViewBindings.findChildViewById(rootView, id);
      if (team2Logo == null) {
        break missingId;
      }

      id = R.id.team_2_title;
      TextView team2Title = ViewBindings.findChildViewById(rootView, id);
      if (team2Title == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timer;
      View timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is reported only after all children were
      // found.
      return new D1ListItemBinding((RelativeLayout) rootView, background, bar1, bar2, card, date,
          dot, liveLayout, sportsName, team1Layout, team1Logo, team1Title, team2Layout, team2Logo,
          team2Title, time, timer, title);
    }
    // Reached only through a break; getResourceName gives the full resource name of the failing ID
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
