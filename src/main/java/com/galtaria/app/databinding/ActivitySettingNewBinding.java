/*
 * Turns the activity_setting_new layout into one object that holds typed references to its
 * ScrollView root and eighteen child views. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only after every lookup has succeeded. If the layout lacks any of the ids, bind
 * throws a NullPointerException that names the first missing one, so callers never receive a
 * partly filled binding. Every field is final, so the references stay fixed for the life of the
 * binding.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

/**
 * Instances come only from bind, because the constructor is private; each public field maps to one
 * view in the inflated tree.
 */
public final class ActivitySettingNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot() with its
   * ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final SwitchCompat categorySwitch;

  @NonNull
  public final TextView clearSearchHistory;

  @NonNull
  public final TextView clearWatchList;

  @NonNull
  public final TextView currentLanguage;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final SwitchCompat filterSwitch;

  @NonNull
  public final RelativeLayout languageSelect;

  @NonNull
  public final View line;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final RelativeLayout pageSelect;

  @NonNull
  public final RelativeLayout saveCategory;

  @NonNull
  public final RelativeLayout saveFilter;

  @NonNull
  public final RelativeLayout saveSearchHistory;

  @NonNull
  public final SwitchCompat searchHistorySwitch;

  @NonNull
  public final LinearLayout sidePanel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView update;

  /**
   * Only stores the views that bind found and does no checking of its own, so it relies on bind to
   * pass non-null views.
   */
  private ActivitySettingNewBinding(@NonNull ScrollView rootView, @NonNull TextView about,
      @NonNull SwitchCompat categorySwitch, @NonNull TextView clearSearchHistory,
      @NonNull TextView clearWatchList, @NonNull TextView currentLanguage,
      @NonNull TextView currentPage, @NonNull SwitchCompat filterSwitch,
      @NonNull RelativeLayout languageSelect, @NonNull View line,
      @NonNull ContentLoadingProgressBar loader, @NonNull RelativeLayout pageSelect,
      @NonNull RelativeLayout saveCategory, @NonNull RelativeLayout saveFilter,
      @NonNull RelativeLayout saveSearchHistory, @NonNull SwitchCompat searchHistorySwitch,
      @NonNull LinearLayout sidePanel, @NonNull TextView title, @NonNull TextView update) {
    this.rootView = rootView;
    this.about = about;
    this.categorySwitch = categorySwitch;
    this.clearSearchHistory = clearSearchHistory;
    this.clearWatchList = clearWatchList;
    this.currentLanguage = currentLanguage;
    this.currentPage = currentPage;
    this.filterSwitch = filterSwitch;
    this.languageSelect = languageSelect;
    this.line = line;
    this.loader = loader;
    this.pageSelect = pageSelect;
    this.saveCategory = saveCategory;
    this.saveFilter = saveFilter;
    this.saveSearchHistory = saveSearchHistory;
    this.searchHistorySwitch = searchHistorySwitch;
    this.sidePanel = sidePanel;
    this.title = title;
    this.update = update;
  }

  /**
   * The return type is ScrollView, narrower than the View declared by the ViewBinding interface,
   * so callers can use ScrollView methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params written on the root in XML are not applied and
   * the view is left unattached.
   */
  @NonNull
  public static ActivitySettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivitySettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of the parent, which bind
    // needs, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_setting_new, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, keeping the layout params built
      // during inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, but the root must be a ScrollView or the cast
   * in the return throws ClassCastException.
   */
  @NonNull
  public static ActivitySettingNewBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first missing one and report its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the view that was not
      // found, and the order of these steps decides which missing id gets reported first.
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.category_switch;
      SwitchCompat categorySwitch = ViewBindings.findChildViewById(rootView, id);
      if (categorySwitch == null) {
        break missingId;
      }

      id = R.id.clear_search_history;
      TextView clearSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchHistory == null) {
        break missingId;
      }

      id = R.id.clear_watch_list;
      TextView clearWatchList = ViewBindings.findChildViewById(rootView, id);
      if (clearWatchList == null) {
        break missingId;
      }

      id = R.id.current_language;
      TextView currentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (currentLanguage == null) {
        break missingId;
      }

      id = R.id.current_page;
      TextView currentPage = ViewBindings.findChildViewById(rootView, id);
      if (currentPage == null) {
        break missingId;
      }

      id = R.id.filter_switch;
      SwitchCompat filterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterSwitch == null) {
        break missingId;
      }

      id = R.id.language_select;
      RelativeLayout languageSelect = ViewBindings.findChildViewById(rootView, id);
      if (languageSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loader;
      ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.page_select;
      RelativeLayout pageSelect = ViewBindings.findChildViewById(rootView, id);
      if (pageSelect == null) {
        break missingId;
      }

      id = R.id.save_category;
      RelativeLayout saveCategory = ViewBindings.findChildViewById(rootView, id);
      if (saveCategory == null) {
        break missingId;
      }

      id = R.id.save_filter;
      RelativeLayout saveFilter = ViewBindings.findChildViewById(rootView, id);
      if (saveFilter == null) {
        break missingId;
      }

      id = R.id.save_search_history;
      RelativeLayout saveSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (saveSearchHistory == null) {
        break missingId;
      }

      id = R.id.search_history_switch;
      SwitchCompat searchHistorySwitch = ViewBindings.findChildViewById(rootView, id);
      if (searchHistorySwitch == null) {
        break missingId;
      }

      id = R.id.side_panel;
      LinearLayout sidePanel = ViewBindings.findChildViewById(rootView, id);
      if (sidePanel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups pass, so a layout with both a wrong root
      // type and a missing id reports the missing id.
      return new ActivitySettingNewBinding((ScrollView) rootView, about, categorySwitch,
          clearSearchHistory, clearWatchList, currentLanguage, currentPage, filterSwitch,
          languageSelect, line, loader, pageSelect, saveCategory, saveFilter, saveSearchHistory,
          searchHistorySwitch, sidePanel, title, update);
    }
    // Reached only through a break, so id still holds the lookup that failed. The message names
    // that resource, for example "com.galtaria.app:id/about".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, in keeping with its @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
