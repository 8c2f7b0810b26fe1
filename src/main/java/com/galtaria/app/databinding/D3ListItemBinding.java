/*
 * Binds nine views of the d3_list_item layout under a RelativeLayout root. They are text views for
 * dateTime, both team titles, the sport name and vsText, plus a sport icon, a dot and two
 * container layouts. inflate creates the tree, and bind looks up the nine IDs in field order,
 * failing with the first missing ID. The returned object only holds references and does not alter
 * the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

public final class D3ListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final View dot;

  @NonNull
  public final RelativeLayout liveLayout;

  @NonNull
  public final ImageView sportsIcon;

  @NonNull
  public final TextView sportsName;

  @NonNull
  public final TextView team1Title;

  @NonNull
  public final TextView team2Title;

  @NonNull
  public final TextView vsText;

  /**
   * Private: bind is the sole caller and passes views already checked for null.
   */
  private D3ListItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout background,
      @NonNull TextView dateTime, @NonNull View dot, @NonNull RelativeLayout liveLayout,
      @NonNull ImageView sportsIcon, @NonNull TextView sportsName, @NonNull TextView team1Title,
      @NonNull TextView team2Title, @NonNull TextView vsText) {
    this.rootView = rootView;
    this.background = background;
    this.dateTime = dateTime;
    this.dot = dot;
    this.liveLayout = liveLayout;
    this.sportsIcon = sportsIcon;
    this.sportsName = sportsName;
    this.team1Title = team1Title;
    this.team2Title = team2Title;
    this.vsText = vsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D3ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout_ params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D3ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches, so the manual addView below makes attachToParent true depend
    // on parent being non-null.
    View root = inflater.inflate(R.layout.d3_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D3ListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so on break the error names the missing view. For example,
    // a tree with no sports_icon exits after four successful lookups with id set to sports_icon.
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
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

      id = R.id.live_layout;
      RelativeLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.sports_icon;
      ImageView sportsIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportsIcon == null) {
        break missingId;
      }

      id = R.id.sports_name;
      TextView sportsName = ViewBindings.findChildViewById(rootView, id);
      if (sportsName == null) {
        break missingId;
      }

      id = R.id.team_1_title;
      TextView team1Title = ViewBindings.findChildViewById(rootView, id);
      if (team1Title == null) {
        break missingId;
      }

      // The ID here is team2_title, without the underscore used in team_1_title, though the field
      // is still named team2Title.
      id = R.id.team2_title;
      TextView team2Title = ViewBindings.findChildViewById(rootView, id);
      if (team2Title == null) {
        break missingId;
      }

      id = R.id.vs_text;
      TextView vsText = ViewBindings.findChildViewById(rootView, id);
      if (vsText == null) {
        break missingId;
      }

      return new D3ListItemBinding((RelativeLayout) rootView, background, dateTime, dot, liveLayout,
          sportsIcon, sportsName, team1Title, team2Title, vsText);
    }
    // getResourceName maps the int back to its full name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
