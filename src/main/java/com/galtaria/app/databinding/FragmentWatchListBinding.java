/*
 * Gives typed access to the views of R.layout.fragment_watch_list, whose root is a LinearLayout.
 * The inflate overloads load the layout and hand its root to bind. bind checks ten required
 * children in declaration order and builds the binding through the private constructor only when
 * all of them exist. Callers read the public final fields, and getRoot returns the top view.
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
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

public final class FragmentWatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout changeCountryLayout;

  @NonNull
  public final TextView changeCountryTitle;

  @NonNull
  public final RelativeLayout channelsLayout;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryName;

  /**
   * A plain View, so whatever widget the layout puts at empty_view is accepted without a type
   * constraint.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout selectCountry;

  @NonNull
  public final VerticalGridView watchListList;

  @NonNull
  public final TextView watchListTitle;

  private FragmentWatchListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout changeCountryLayout, @NonNull TextView changeCountryTitle,
      @NonNull RelativeLayout channelsLayout, @NonNull ImageView countryFlag,
      @NonNull TextView countryName, @NonNull View emptyView, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout selectCountry, @NonNull VerticalGridView watchListList,
      @NonNull TextView watchListTitle) {
    this.rootView = rootView;
    this.changeCountryLayout = changeCountryLayout;
    this.changeCountryTitle = changeCountryTitle;
    this.channelsLayout = channelsLayout;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.emptyView = emptyView;
    this.headerLayout = headerLayout;
    this.selectCountry = selectCountry;
    this.watchListList = watchListList;
    this.watchListTitle = watchListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving an unattached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater, so root is always the inflated top view and not
    // the parent it would otherwise return.
    View root = inflater.inflate(R.layout.fragment_watch_list, parent, false);
    // parent has to be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each check overwrites id first, so leaving the block by break reports exactly the lookup
    // that failed. If change_country_layout exists but country_flag does not, the lookups stop
    // there and the message names country_flag, even when later IDs are missing too.
    missingId: {
      id = R.id.change_country_layout;
      RelativeLayout changeCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeCountryLayout == null) {
        break missingId;
      }

      id = R.id.change_country_title;
      TextView changeCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeCountryTitle == null) {
        break missingId;
      }

      id = R.id.channels_layout;
      RelativeLayout channelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelsLayout == null) {
        break missingId;
      }

      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // findChildViewById returns null rather than throwing when nothing beneath rootView has this
      // ID, and the null checks rely on that.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.select_country;
      RelativeLayout selectCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectCountry == null) {
        break missingId;
      }

      id = R.id.watch_list_list;
      VerticalGridView watchListList = ViewBindings.findChildViewById(rootView, id);
      if (watchListList == null) {
        break missingId;
      }

      id = R.id.watch_list_title;
      TextView watchListTitle = ViewBindings.findChildViewById(rootView, id);
      if (watchListTitle == null) {
        break missingId;
      }

      // If rootView holds all ten IDs but is not a LinearLayout, the lookups pass and this cast
      // then throws ClassCastException.
      return new FragmentWatchListBinding((LinearLayout) rootView, changeCountryLayout,
          changeCountryTitle, channelsLayout, countryFlag, countryName, emptyView, headerLayout,
          selectCountry, watchListList, watchListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here even though no null reference was dereferenced; it
    // signals a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
