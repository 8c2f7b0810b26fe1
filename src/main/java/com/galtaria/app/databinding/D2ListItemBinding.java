/*
 * Gives typed access to the seventeen child views of the d2_list_item layout. The field names,
 * types and lookup order match D1ListItemBinding, so code written against one applies to the other
 * with only the class and layout changed. The inflate methods create the tree, and bind resolves
 * each ID below the root. bind either returns a fully populated holder or throws. Nothing is
 * cached between instances: each bind call repeats all lookups on the tree it is given.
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
 * State is the root plus one final reference per view, none of which is ever reassigned.
 */
public final class D2ListItemBinding implements ViewBinding {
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
   * Called only from bind; all eighteen arguments are already non-null when it runs.
   */
  private D2ListItemBinding(@NonNull RelativeLayout rootView, @NonNull View background,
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
  public static D2ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), so the row is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D2ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root and does not add it; parent,
    // when given, only supplies layout params. The manual addView below needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.d2_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D2ListItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom and the first null wins. If both date and time were missing, the
    // message would name date, the fifth ID tried, and time would never be searched.
    missingId: {
      id = R.id.background;
      // Searches rootView's descendants only, so rootView itself is never returned even if it
      // carries the ID.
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

      // Every local here is non-null, because each null case broke out earlier.
      return new D2ListItemBinding((RelativeLayout) rootView, background, bar1, bar2, card, date,
          dot, liveLayout, sportsName, team1Layout, team1Logo, team1Title, team2Layout, team2Logo,
          team2Title, time, timer, title);
    }
    // id still holds the failing ID, because nothing after the break overwrites it.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException, with the resource name appended to the
    // fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
