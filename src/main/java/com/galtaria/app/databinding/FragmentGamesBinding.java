/*
 * Binds the fragment_games layout with the same fifteen view ids, field names and view types as
 * FragmentChannelsNewBinding; only the layout resource differs. inflate turns that resource into a
 * FrameLayout root and attaches it to a parent on request. bind resolves each required descendant
 * in a fixed order, building the binding when all are present and otherwise throwing a
 * NullPointerException that names the first absent id. Every public field is therefore non-null
 * once a binding exists.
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

public final class FragmentGamesBinding implements ViewBinding {
  /**
   * Private and final; getRoot hands it out typed as FrameLayout.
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
   * Must be a leanback VerticalGridView or a subclass in the layout; otherwise the assignment in
   * bind throws ClassCastException.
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
   * The androidx ContentLoadingProgressBar type is required here, not just any ProgressBar.
   */
  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final RelativeLayout selectCategory;

  @NonNull
  public final RelativeLayout selectCountry;

  /**
   * Parameter order matches the lookup order in bind; several parameters share a type, so a
   * reordering still compiles but would store the wrong views.
   */
  private FragmentGamesBinding(@NonNull FrameLayout rootView, @NonNull ImageView categoryIcon,
      @NonNull TextView categoryName, @NonNull RelativeLayout changeCategoryLayout,
      @NonNull TextView changeCategoryTitle, @NonNull RelativeLayout changeCountryLayout,
      @NonNull TextView changeCountryTitle, @NonNull RelativeLayout channelsLayout,
      @NonNull VerticalGridView channelsList, @NonNull TextView channelsTitle,
      @NonNull ImageView countryFlag, @NonNull TextView countryName,
      @NonNull RelativeLayout headerLayout, @NonNull ContentLoadingProgressBar loader,
      @NonNull RelativeLayout selectCategory, @NonNull RelativeLayout selectCountry) {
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
    // Returns the root given to bind unchanged; all fields are views within it.
    return rootView;
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and nothing attached, the layout_ attributes on the root are not turned into
    // layout params by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the explicit addView below attaches only when asked
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // Lookups follow the alphabetical order of resource names and stop at the first null; with
      // select_country and category_icon both absent, the message names category_icon.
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
      // The generic lookup casts on assignment, so a wrong widget type throws ClassCastException
      // here rather than reaching the missing-id message.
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

      // Every local here is non-null, because each check above breaks out on null; the FrameLayout
      // cast can still fail for another root type.
      return new FragmentGamesBinding((FrameLayout) rootView, categoryIcon, categoryName,
          changeCategoryLayout, changeCategoryTitle, changeCountryLayout, changeCountryTitle,
          channelsLayout, channelsList, channelsTitle, countryFlag, countryName, headerLayout,
          loader, selectCategory, selectCountry);
    }
    // id holds the value set just before the failing check, so getResourceName resolves that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
