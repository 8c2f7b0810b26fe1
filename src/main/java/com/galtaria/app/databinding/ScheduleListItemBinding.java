/*
 * Gives typed access to the sixteen required views of R.layout.schedule_list_item, whose root is a
 * RelativeLayout. The inflate overloads load the layout and pass the root to bind. bind looks the
 * children up in a fixed order and stops at the first missing one; otherwise it hands all of them
 * to the private constructor. The resulting object holds only final references, so the same views
 * are returned for its whole lifetime.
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

public final class ScheduleListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as RelativeLayout, the same type bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * background, dot and timer are all typed as plain View, so the layout may use any widget for
   * those IDs.
   */
  @NonNull
  public final View background;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final View dot;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final TextView seriesName;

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
  public final View timer;

  @NonNull
  public final TextView vsText;

  private ScheduleListItemBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull CardView card, @NonNull TextView categoryName, @NonNull TextView dateTime,
      @NonNull View dot, @NonNull LinearLayout footer, @NonNull LinearLayout liveLayout,
      @NonNull TextView seriesName, @NonNull LinearLayout team1Layout,
      @NonNull ImageView team1Logo, @NonNull TextView team1Title,
      @NonNull LinearLayout team2Layout, @NonNull ImageView team2Logo,
      @NonNull TextView team2Title, @NonNull View timer, @NonNull TextView vsText) {
    this.rootView = rootView;
    this.background = background;
    this.card = card;
    this.categoryName = categoryName;
    this.dateTime = dateTime;
    this.dot = dot;
    this.footer = footer;
    this.liveLayout = liveLayout;
    this.seriesName = seriesName;
    this.team1Layout = team1Layout;
    this.team1Logo = team1Logo;
    this.team1Title = team1Title;
    this.team2Layout = team2Layout;
    this.team2Logo = team2Logo;
    this.team2Title = team2Title;
    this.timer = timer;
    this.vsText = vsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the row is neither attached nor given layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so root is the inflated top view. Passing a parent with false lets
    // LayoutInflater give root layout params for that container without adding it.
    View root = inflater.inflate(R.layout.schedule_list_item, parent, false);
    // A true flag requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // id changes before every lookup, so at a break it names the view that failed. The team_1 IDs
    // are checked before the team_2 ones, so if team_1_logo and team_2_logo are both missing, only
    // team_1_logo is reported.
    missingId: {
      id = R.id.background;
      // findChildViewById searches only the views below rootView and returns null on no match,
      // which sends control to the throw after the block.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.live_layout;
      LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.series_name;
      TextView seriesName = ViewBindings.findChildViewById(rootView, id);
      if (seriesName == null) {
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

      id = R.id.timer;
      View timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.vs_text;
      TextView vsText = ViewBindings.findChildViewById(rootView, id);
      if (vsText == null) {
        break missingId;
      }

      // All sixteen references are non-null here; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ScheduleListItemBinding((RelativeLayout) rootView, background, card, categoryName,
          dateTime, dot, footer, liveLayout, seriesName, team1Layout, team1Logo, team1Title,
          team2Layout, team2Logo, team2Title, timer, vsText);
    }
    // getResourceName gives the ID's package:type/name form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes to the caller of bind or inflate; nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
