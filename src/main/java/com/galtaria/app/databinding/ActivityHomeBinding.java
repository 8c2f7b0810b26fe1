/*
 * Binds the views of the activity_home layout to typed final fields, so callers use fields instead
 * of repeated lookups. inflate builds the tree from R.layout.activity_home and passes its root to
 * bind, which looks up twenty-three children by id in a fixed order. When all are found they go to
 * the private constructor, and the root must be a RelativeLayout. The first missing child aborts
 * binding with a NullPointerException carrying its resource name, so a returned binding never has
 * an empty field. The instance keeps only these references and no other state.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

/**
 * Exposes every bound view as a public final field; only the root stays private behind getRoot,
 * which the ViewBinding interface requires.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  /**
   * Typed as plain View, so any view class with R.id.empty satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View empty;

  /**
   * Declared FrameLayout, so the view with R.id.fragment_container must be a FrameLayout or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout m0;

  @NonNull
  public final TextView m0Title;

  @NonNull
  public final LinearLayout m1;

  @NonNull
  public final TextView m1Title;

  @NonNull
  public final LinearLayout m2;

  @NonNull
  public final TextView m2Title;

  @NonNull
  public final LinearLayout m3;

  @NonNull
  public final TextView m3Title;

  @NonNull
  public final ProgressBar nProgress;

  @NonNull
  public final TextView nText;

  @NonNull
  public final CardView nView;

  /**
   * Both search and settings are AppCompatImageButton; their ids must point to that class or a
   * subclass in this layout.
   */
  @NonNull
  public final AppCompatImageButton search;

  @NonNull
  public final AppCompatImageButton settings;

  @NonNull
  public final RelativeLayout sideMenu;

  /**
   * sideMenuLine and sideMenuOverlay are typed as plain View, so bind only checks that they exist,
   * not their class.
   */
  @NonNull
  public final View sideMenuLine;

  @NonNull
  public final View sideMenuOverlay;

  @NonNull
  public final RelativeLayout splash;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final RelativeLayout topPanel;

  /**
   * Arguments are positional, and several neighbours share a type (LinearLayout and TextView
   * alternate, and the two image buttons sit together), so swapping two of them in bind would
   * still compile but bind the wrong view to a field.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerImg,
      @NonNull View empty, @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout header,
      @NonNull LinearLayout m0, @NonNull TextView m0Title, @NonNull LinearLayout m1,
      @NonNull TextView m1Title, @NonNull LinearLayout m2, @NonNull TextView m2Title,
      @NonNull LinearLayout m3, @NonNull TextView m3Title, @NonNull ProgressBar nProgress,
      @NonNull TextView nText, @NonNull CardView nView, @NonNull AppCompatImageButton search,
      @NonNull AppCompatImageButton settings, @NonNull RelativeLayout sideMenu,
      @NonNull View sideMenuLine, @NonNull View sideMenuOverlay, @NonNull RelativeLayout splash,
      @NonNull ImageView splashLogo, @NonNull RelativeLayout topPanel) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.empty = empty;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.m0 = m0;
    this.m0Title = m0Title;
    this.m1 = m1;
    this.m1Title = m1Title;
    this.m2 = m2;
    this.m2Title = m2Title;
    this.m3 = m3;
    this.m3Title = m3Title;
    this.nProgress = nProgress;
    this.nText = nText;
    this.nView = nView;
    this.search = search;
    this.settings = settings;
    this.sideMenu = sideMenu;
    this.sideMenuLine = sideMenuLine;
    this.sideMenuOverlay = sideMenuOverlay;
    this.splash = splash;
    this.splashLogo = splashLogo;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root rather than the parent, which
    // bind needs; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it names the view that was absent.
    int id;
    // The first null lookup breaks out and skips the constructor, so later views are never
    // searched for. If banner_img through header are found but m0 is not, id is R.id.m0 when
    // control reaches the throw.
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.m0;
      LinearLayout m0 = ViewBindings.findChildViewById(rootView, id);
      if (m0 == null) {
        break missingId;
      }

      id = R.id.m0_title;
      TextView m0Title = ViewBindings.findChildViewById(rootView, id);
      if (m0Title == null) {
        break missingId;
      }

      id = R.id.m1;
      LinearLayout m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.m1_title;
      TextView m1Title = ViewBindings.findChildViewById(rootView, id);
      if (m1Title == null) {
        break missingId;
      }

      id = R.id.m2;
      LinearLayout m2 = ViewBindings.findChildViewById(rootView, id);
      if (m2 == null) {
        break missingId;
      }

      id = R.id.m2_title;
      TextView m2Title = ViewBindings.findChildViewById(rootView, id);
      if (m2Title == null) {
        break missingId;
      }

      id = R.id.m3;
      LinearLayout m3 = ViewBindings.findChildViewById(rootView, id);
      if (m3 == null) {
        break missingId;
      }

      id = R.id.m3_title;
      TextView m3Title = ViewBindings.findChildViewById(rootView, id);
      if (m3Title == null) {
        break missingId;
      }

      id = R.id.nProgress;
      ProgressBar nProgress = ViewBindings.findChildViewById(rootView, id);
      if (nProgress == null) {
        break missingId;
      }

      id = R.id.n_text;
      TextView nText = ViewBindings.findChildViewById(rootView, id);
      if (nText == null) {
        break missingId;
      }

      id = R.id.n_view;
      CardView nView = ViewBindings.findChildViewById(rootView, id);
      if (nView == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.settings;
      AppCompatImageButton settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.side_menu;
      RelativeLayout sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }

      id = R.id.side_menu_line;
      View sideMenuLine = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuLine == null) {
        break missingId;
      }

      id = R.id.side_menu_overlay;
      View sideMenuOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuOverlay == null) {
        break missingId;
      }

      id = R.id.splash;
      RelativeLayout splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.top_panel;
      RelativeLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeeded; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityHomeBinding((RelativeLayout) rootView, bannerImg, empty, fragmentContainer,
          header, m0, m0Title, m1, m1Title, m2, m2Title, m3, m3Title, nProgress, nText, nView,
          search, settings, sideMenu, sideMenuLine, sideMenuOverlay, splash, splashLogo, topPanel);
    }
    // getResourceName returns the full form, e.g. "com.galtaria.app:id/top_panel".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message; fixing it may expose another missing view
    // on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
