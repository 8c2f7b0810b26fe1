/*
 * Shows the app's version at once and fills the website, email and Telegram texts from Session
 * once ContactInfoManager answers, with a spinner shown in between.
 */
package com.galtaria.app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galtaria.app.databinding.ActivityAboutBinding;
import com.galtaria.app.utils.Constants;
import com.galtaria.app.utils.ContactInfoManager;
import com.galtaria.app.utils.Session;

/**
 * The app's version and how to reach its makers: website, email and Telegram, as the server gives
 * them (kept in Session once fetched).
 */
public class AboutActivity extends AppCompatActivity {
    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.versionNumber.setText(Constants.VERSION_CODE);
        binding.back.setOnClickListener(v -> finish());
        // Focus starts on back, so the first key press acts on it.
        binding.back.requestFocus();
        binding.progress.setVisibility(View.VISIBLE);
        // The callback ignores success and reads Session each time it runs, so the texts show
        // whatever Session holds then, and the spinner hides either way.
        ContactInfoManager.fetchContactInfo(this, false, success -> {
            binding.progress.setVisibility(View.GONE);
            Session session = new Session(this);
            binding.webSiteLink.setText(session.getContactWebsite());
            binding.emailLink.setText(session.getContactEmail());
            binding.telegramLink.setText(session.getContactTelegram());
        });
    }
}
