/*
 * Binds the views of the activity_about layout to typed final fields, so callers use fields
 * instead of repeated lookups. inflate builds the view tree from R.layout.activity_about and
 * passes its root to bind. bind looks up each required child by id in a fixed order and hands them
 * all to the private constructor. The root must be a RelativeLayout, and any absent child stops
 * binding with an exception naming its id. As a result a binding object exists only when every
 * field holds a view, and it keeps no state beyond those references.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

/**
 * Each instance is immutable after construction: all fields are final and set once from the views
 * bind located.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView emailLink;

  @NonNull
  public final ImageView emailLogo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView telegramLink;

  @NonNull
  public final ImageView twitterLogo;

  @NonNull
  public final TextView versionNumber;

  @NonNull
  public final TextView versionTitle;

  @NonNull
  public final TextView webSiteLink;

  @NonNull
  public final ImageView webSiteLogo;

  /**
   * Private, so bind is the only way to build an instance; the constructor just stores references
   * and checks nothing, relying on bind to have found every view first.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull TextView back, @NonNull TextView emailLink, @NonNull ImageView emailLogo,
      @NonNull ImageView logo, @NonNull ProgressBar progress, @NonNull TextView telegramLink,
      @NonNull ImageView twitterLogo, @NonNull TextView versionNumber,
      @NonNull TextView versionTitle, @NonNull TextView webSiteLink, @NonNull ImageView webSiteLogo) {
    this.rootView = rootView;
    this.appName = appName;
    this.back = back;
    this.emailLink = emailLink;
    this.emailLogo = emailLogo;
    this.logo = logo;
    this.progress = progress;
    this.telegramLink = telegramLink;
    this.twitterLogo = twitterLogo;
    this.versionNumber = versionNumber;
    this.versionTitle = versionTitle;
    this.webSiteLink = webSiteLink;
    this.webSiteLogo = webSiteLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent rather
    // than the layout's root. The parent is passed only so the root gets layout params suited to
    // it; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found, which is what the message below reports.
    int id;
    // Each lookup leaves this labeled block on its first null, so only the earliest missing id in
    // lookup order is reported. For example, if app_name and back are found but email_link is not,
    // id equals R.id.email_link when control reaches the message.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email_link;
      TextView emailLink = ViewBindings.findChildViewById(rootView, id);
      if (emailLink == null) {
        break missingId;
      }

      id = R.id.email_logo;
      ImageView emailLogo = ViewBindings.findChildViewById(rootView, id);
      if (emailLogo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.telegram_link;
      TextView telegramLink = ViewBindings.findChildViewById(rootView, id);
      if (telegramLink == null) {
        break missingId;
      }

      id = R.id.twitter_logo;
      ImageView twitterLogo = ViewBindings.findChildViewById(rootView, id);
      if (twitterLogo == null) {
        break missingId;
      }

      id = R.id.version_number;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      id = R.id.version_title;
      TextView versionTitle = ViewBindings.findChildViewById(rootView, id);
      if (versionTitle == null) {
        break missingId;
      }

      id = R.id.web_site_link;
      TextView webSiteLink = ViewBindings.findChildViewById(rootView, id);
      if (webSiteLink == null) {
        break missingId;
      }

      id = R.id.web_Site_logo;
      ImageView webSiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (webSiteLogo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. The cast throws ClassCastException
      // if rootView is not a RelativeLayout, even when every child was found.
      return new ActivityAboutBinding((RelativeLayout) rootView, appName, back, emailLink,
          emailLogo, logo, progress, telegramLink, twitterLogo, versionNumber, versionTitle,
          webSiteLink, webSiteLogo);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "com.galtaria.app:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of a null return, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
