/*
 * Gives typed access to the views of R.layout.fragment_home. Either inflate overload loads that
 * layout and passes its root to bind. bind looks up nine required children under the root and
 * hands them to the private constructor. bind can also be called on a root that was inflated
 * elsewhere. The object keeps only these final references plus the root that getRoot returns.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout featuredLayout;

  @NonNull
  public final HorizontalGridView featuredList;

  @NonNull
  public final TextView featuredTitle;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Typed as ContentLoadingProgressBar, so callers can use its show and hide methods instead of
   * setting visibility directly.
   */
  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final RelativeLayout watchListLayout;

  @NonNull
  public final HorizontalGridView watchListList;

  @NonNull
  public final TextView watchListTitle;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout featuredLayout, @NonNull HorizontalGridView featuredList,
      @NonNull TextView featuredTitle, @NonNull RelativeLayout headerLayout,
      @NonNull ContentLoadingProgressBar loader, @NonNull NestedScrollView scroller,
      @NonNull RelativeLayout watchListLayout, @NonNull HorizontalGridView watchListList,
      @NonNull TextView watchListTitle) {
    this.rootView = rootView;
    this.featuredLayout = featuredLayout;
    this.featuredList = featuredList;
    this.featuredTitle = featuredTitle;
    this.headerLayout = headerLayout;
    this.loader = loader;
    this.scroller = scroller;
    this.watchListLayout = watchListLayout;
    this.watchListList = watchListList;
    this.watchListTitle = watchListTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call, so root is the layout's own top view rather than the parent. A
    // non-null parent still lets LayoutInflater give root matching layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the ID that was not
    // found. If featured_list and loader were both absent, the checks stop at featured_list and
    // only that name is reported.
    missingId: {
      id = R.id.featured_layout;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when none carries this ID.
      RelativeLayout featuredLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuredLayout == null) {
        break missingId;
      }

      id = R.id.featured_list;
      HorizontalGridView featuredList = ViewBindings.findChildViewById(rootView, id);
      if (featuredList == null) {
        break missingId;
      }

      id = R.id.featured_title;
      TextView featuredTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredTitle == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.watch_list_layout;
      RelativeLayout watchListLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchListLayout == null) {
        break missingId;
      }

      id = R.id.watch_list_list;
      HorizontalGridView watchListList = ViewBindings.findChildViewById(rootView, id);
      if (watchListList == null) {
        break missingId;
      }

      id = R.id.watch_list_title;
      TextView watchListTitle = ViewBindings.findChildViewById(rootView, id);
      if (watchListTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, featuredLayout, featuredList,
          featuredTitle, headerLayout, loader, scroller, watchListLayout, watchListList,
          watchListTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
