/*
 * Binds the fragment_epg layout: a LinearLayout root with two RelativeLayouts, a VerticalGridView,
 * a TextView and a plain View, all found by id. inflate creates the root from the resource, and
 * bind resolves all five views, returning the binding only when every one exists and otherwise
 * throwing with the resource name of the first one absent.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

public final class FragmentEpgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout channelsLayout;

  /**
   * Held as a plain View, so the lookup accepts any widget type under empty_view.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final VerticalGridView epgsList;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView watchListTitle;

  /**
   * Private; its only caller is bind, which passes views already checked for null.
   */
  private FragmentEpgBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout channelsLayout, @NonNull View emptyView,
      @NonNull VerticalGridView epgsList, @NonNull RelativeLayout headerLayout,
      @NonNull TextView watchListTitle) {
    this.rootView = rootView;
    this.channelsLayout = channelsLayout;
    this.emptyView = emptyView;
    this.epgsList = epgsList;
    this.headerLayout = headerLayout;
    this.watchListTitle = watchListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout params only; with attachToParent true it must be
    // non-null, since the root is then added to it.
    View root = inflater.inflate(R.layout.fragment_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpgBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // Checks run channels_layout, empty_view, epgs_list, header_layout, watch_list_title; if
      // epgs_list and watch_list_title are both absent, the exception names epgs_list.
      id = R.id.channels_layout;
      RelativeLayout channelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelsLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.epgs_list;
      VerticalGridView epgsList = ViewBindings.findChildViewById(rootView, id);
      if (epgsList == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.watch_list_title;
      TextView watchListTitle = ViewBindings.findChildViewById(rootView, id);
      if (watchListTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout throws ClassCastException
      // only once all five children are found.
      return new FragmentEpgBinding((LinearLayout) rootView, channelsLayout, emptyView, epgsList,
          headerLayout, watchListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
