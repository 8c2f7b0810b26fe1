/*
 * Gives typed access to the views of R.layout.fragment_schedule. The inflate overloads load that
 * layout and pass its root to bind. bind resolves eleven required children in a fixed order, fails
 * on the first one that is absent, and otherwise gives them to the private constructor. bind also
 * works on a root inflated elsewhere, provided it is a FrameLayout holding every listed ID.
 * Nothing is stored beyond the final view references and the root.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as FrameLayout so callers skip a
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout changeSportLayout;

  @NonNull
  public final TextView changeSportTitle;

  /**
   * Declared as plain View, so the layout may use any widget here; callers see only View methods
   * unless they cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final RelativeLayout scheduleLayout;

  @NonNull
  public final VerticalGridView scheduleList;

  @NonNull
  public final TextView scheduleTitle;

  @NonNull
  public final RelativeLayout selectSport;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final TextView sportName;

  private FragmentScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout changeSportLayout, @NonNull TextView changeSportTitle,
      @NonNull View emptyView, @NonNull RelativeLayout header,
      @NonNull ContentLoadingProgressBar loader, @NonNull RelativeLayout scheduleLayout,
      @NonNull VerticalGridView scheduleList, @NonNull TextView scheduleTitle,
      @NonNull RelativeLayout selectSport, @NonNull ImageView sportIcon,
      @NonNull TextView sportName) {
    this.rootView = rootView;
    this.changeSportLayout = changeSportLayout;
    this.changeSportTitle = changeSportTitle;
    this.emptyView = emptyView;
    this.header = header;
    this.loader = loader;
    this.scheduleLayout = scheduleLayout;
    this.scheduleList = scheduleList;
    this.scheduleTitle = scheduleTitle;
    this.selectSport = selectSport;
    this.sportIcon = sportIcon;
    this.sportName = sportName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root carries no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call, so root is the layout's top view; a supplied parent only
    // shapes root's layout params here.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      // Runs only for a true flag, where parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Because id is updated before each check, the break carries the failing ID out of the
      // block. With change_sport_layout present but change_sport_title missing, the exception
      // names change_sport_title.
      id = R.id.change_sport_layout;
      RelativeLayout changeSportLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeSportLayout == null) {
        break missingId;
      }

      id = R.id.change_sport_title;
      TextView changeSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeSportTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // R.id.loader also appears in the home layout, but the lookup only searches beneath this
      // rootView, so it finds this layout's own view.
      id = R.id.loader;
      ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.schedule_layout;
      RelativeLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.schedule_list;
      VerticalGridView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.schedule_title;
      TextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = R.id.select_sport;
      RelativeLayout selectSport = ViewBindings.findChildViewById(rootView, id);
      if (selectSport == null) {
        break missingId;
      }

      id = R.id.sport_icon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.sport_name;
      TextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is some other ViewGroup, even after every
      // child was found.
      return new FragmentScheduleBinding((FrameLayout) rootView, changeSportLayout,
          changeSportTitle, emptyView, header, loader, scheduleLayout, scheduleList, scheduleTitle,
          selectSport, sportIcon, sportName);
    }
    // The resource name, not the raw integer, ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
