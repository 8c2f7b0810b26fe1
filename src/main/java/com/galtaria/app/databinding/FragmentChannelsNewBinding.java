/*
 * Binds the fragment_channels_new layout, a FrameLayout root with fifteen required descendants:
 * RelativeLayouts, TextViews, two ImageViews, a leanback VerticalGridView and a
 * ContentLoadingProgressBar. Callers get a binding from inflate, which inflates the resource and
 * optionally adds the root to a parent, or from bind when the tree already exists. bind looks the
 * views up one by one and either returns a binding holding all of them or throws for the first id
 * not found, so callers can use every field without null checks.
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

public final class FragmentChannelsNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RelativeLayout changeCategoryLayout;

  @NonNull
  public final TextView changeCategoryTitle;

  @NonNull
  public final RelativeLayout changeCountryLayout;

  @NonNull
  public final TextView changeCountryTitle;

  @NonNull
  public final RelativeLayout channelsLayout;

  /**
   * Typed as the leanback VerticalGridView, so the view under channels_list must be that class or
   * a subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final VerticalGridView channelsList;

  @NonNull
  public final TextView channelsTitle;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Declared with the androidx ContentLoadingProgressBar type; a plain ProgressBar with id loader
   * would fail the cast in bind.
   */
  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final RelativeLayout selectCategory;

  @NonNull
  public final RelativeLayout selectCountry;

  /**
   * Arguments follow the order of the lookups in bind, which is the alphabetical order of the
   * resource names; swapping two arguments of the same type would still compile but store the
   * wrong views.
   */
  private FragmentChannelsNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull TextView categoryName,
      @NonNull RelativeLayout changeCategoryLayout, @NonNull TextView changeCategoryTitle,
      @NonNull RelativeLayout changeCountryLayout, @NonNull TextView changeCountryTitle,
      @NonNull RelativeLayout channelsLayout, @NonNull VerticalGridView channelsList,
      @NonNull TextView channelsTitle, @NonNull ImageView countryFlag,
      @NonNull TextView countryName, @NonNull RelativeLayout headerLayout,
      @NonNull ContentLoadingProgressBar loader, @NonNull RelativeLayout selectCategory,
      @NonNull RelativeLayout selectCountry) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.changeCategoryLayout = changeCategoryLayout;
    this.changeCategoryTitle = changeCategoryTitle;
    this.changeCountryLayout = changeCountryLayout;
    this.changeCountryTitle = changeCountryTitle;
    this.channelsLayout = channelsLayout;
    this.channelsList = channelsList;
    this.channelsTitle = channelsTitle;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.headerLayout = headerLayout;
    this.loader = loader;
    this.selectCategory = selectCategory;
    this.selectCountry = selectCountry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind, the same object on each call; every public field is a
    // view below it.
    return rootView;
  }

  @NonNull
  public static FragmentChannelsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the root is attached below only on request,
    // and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_channels_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelsNewBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // Fifteen lookups follow in alphabetical order of resource name; the first null exits the
      // block, so later views are not searched and the error names only that one, for example
      // change_country_title when it and loader are both absent.
      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.change_category_layout;
      RelativeLayout changeCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeCategoryLayout == null) {
        break missingId;
      }

      id = R.id.change_category_title;
      TextView changeCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeCategoryTitle == null) {
        break missingId;
      }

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

      id = R.id.channels_list;
      VerticalGridView channelsList = ViewBindings.findChildViewById(rootView, id);
      if (channelsList == null) {
        break missingId;
      }

      id = R.id.channels_title;
      TextView channelsTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelsTitle == null) {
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

      id = R.id.select_category;
      RelativeLayout selectCategory = ViewBindings.findChildViewById(rootView, id);
      if (selectCategory == null) {
        break missingId;
      }

      id = R.id.select_country;
      RelativeLayout selectCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectCountry == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new FragmentChannelsNewBinding((FrameLayout) rootView, categoryIcon, categoryName,
          changeCategoryLayout, changeCategoryTitle, changeCountryLayout, changeCountryTitle,
          channelsLayout, channelsList, channelsTitle, countryFlag, countryName, headerLayout,
          loader, selectCategory, selectCountry);
    }
    // id still holds the resource id assigned just before the failed check, so getResourceName
    // resolves the view that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
