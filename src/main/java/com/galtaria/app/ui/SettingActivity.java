/*
 * Edits the preferences kept in Session and clears kept data. Each switch row toggles its switch
 * and saves the new state at once. The default page and the language are chosen in
 * SideSelectActivity, opened through pick with a request code; onActivityResult saves the chosen
 * id and refreshes that row's text. The update row runs the same version check as HomeActivity but
 * opens the update straight away when one exists.
 */
package com.galtaria.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galtaria.app.R;
import com.galtaria.app.databinding.ActivitySettingNewBinding;
import com.galtaria.app.model.SideList;
import com.galtaria.app.utils.ComplexPreferences;
import com.galtaria.app.utils.DBHandler;
import com.galtaria.app.utils.Session;
import com.galtaria.app.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The remembered filters, the search history, the default page and the language, clearing the
 * search history and the watchlist, the update check and About.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request codes tell onActivityResult which picker answered.
     */
    private static final int PAGE_REQUEST = 1;
    private static final int LANGUAGE_REQUEST = 2;

    private ActivitySettingNewBinding binding;
    private Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        session = new Session(this);

        binding.filterSwitch.setChecked(session.getFilterSelection());
        binding.categorySwitch.setChecked(session.getCategorySelection());
        binding.searchHistorySwitch.setChecked(session.getSavedSearchHistory());
        showPage();
        showLanguage();

        binding.saveFilter.setOnClickListener(this);
        binding.saveCategory.setOnClickListener(this);
        binding.saveSearchHistory.setOnClickListener(this);
        binding.pageSelect.setOnClickListener(this);
        binding.languageSelect.setOnClickListener(this);
        binding.clearSearchHistory.setOnClickListener(this);
        binding.clearWatchList.setOnClickListener(this);
        binding.update.setOnClickListener(this);
        binding.about.setOnClickListener(this);
        binding.saveFilter.requestFocus();
    }

    private void showPage() {
        binding.currentPage.setText(getString(R.string.default_page) + ": " + session.getDefaultPage());
    }

    private void showLanguage() {
        // Shows the saved code's English name, e.g. "fr" as "French".
        binding.currentLanguage.setText(getString(R.string.language) + ": " + new Locale(session.getSavedLanguage()).getDisplayLanguage(Locale.ENGLISH));
    }

    @Override
    public void onClick(View view) {
        if (view == binding.saveFilter) {
            // The row takes the click, not the switch: toggling first means the saved value is the
            // one now shown.
            binding.filterSwitch.toggle();
            session.saveFilterSelection(binding.filterSwitch.isChecked());
        } else if (view == binding.saveCategory) {
            binding.categorySwitch.toggle();
            session.saveCategorySelection(binding.categorySwitch.isChecked());
        } else if (view == binding.saveSearchHistory) {
            binding.searchHistorySwitch.toggle();
            session.saveSearchHistory(binding.searchHistorySwitch.isChecked());
        } else if (view == binding.pageSelect) {
            pick(R.string.select_homescreen, R.array.HomeScreen_Selection, session.getDefaultPage(), PAGE_REQUEST);
        } else if (view == binding.languageSelect) {
            // The current language goes in as its English name, which matches the picker's entries
            // only where language_options holds English names.
            pick(R.string.select_language, R.array.language_options, new Locale(session.getSavedLanguage()).getDisplayLanguage(Locale.ENGLISH), LANGUAGE_REQUEST);
        } else if (view == binding.clearSearchHistory) {
            ComplexPreferences preferences = ComplexPreferences.getComplexPreferences(this, "mypref", MODE_PRIVATE);
            // An empty list is stored rather than the key removed; SearchActivity loads it as no
            // terms.
            preferences.putObject(SearchActivity.SEARCH_HISTORY, new ArrayList<String>());
            preferences.commit();
            Toast.makeText(this, R.string.history_cleared, Toast.LENGTH_SHORT).show();
        } else if (view == binding.clearWatchList) {
            new DBHandler(this).removeAllFavorite();
            Toast.makeText(this, R.string.watch_list_cleared, Toast.LENGTH_SHORT).show();
        } else if (view == binding.update) {
            binding.loader.setVisibility(View.VISIBLE);
            // isNewer is null when the check failed and true when a newer version exists; the
            // loader hides in each case.
            Utils.checkVersion(this, (isNewer, msg) -> {
                binding.loader.setVisibility(View.GONE);
                if (isNewer == null) {
                    Toast.makeText(this, R.string.update_error_text, Toast.LENGTH_LONG).show();
                } else if (isNewer) {
                    Utils.openAppUpdate(this, msg);
                } else {
                    Toast.makeText(this, R.string.no_update_text, Toast.LENGTH_LONG).show();
                }
            });
        } else if (view == binding.about) {
            startActivity(new Intent(this, AboutActivity.class));
        }
    }

    /** Opens the picker over the entries of a string array; each entry is its own id. */
    private void pick(int title, int entries, String current, int requestCode) {
        ArrayList<SideList> list = new ArrayList<>();
        int position = 0;
        for (String entry : getResources().getStringArray(entries)) {
            // With no match position stays 0; with repeated entries the last match wins, since it
            // is set to the index the entry is about to take.
            if (entry.equals(current)) {
                position = list.size();
            }
            list.add(new SideList(entry, entry, ""));
        }
        Intent intent = new Intent(this, SideSelectActivity.class);
        intent.putExtra("title", getString(title));
        intent.putExtra("list", list);
        intent.putExtra("position", position);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SideSelectActivity always sets a result Intent, so data is not null past this check.
        if (resultCode != RESULT_OK) {
            return;
        }
        String id = data.getStringExtra("id");
        if (requestCode == PAGE_REQUEST) {
            // The id is the HomeScreen_Selection entry itself, the name openPage matches.
            session.saveDefaultPage(id);
            showPage();
        } else if (requestCode == LANGUAGE_REQUEST) {
            // Maps the English name back to a code: "French" finds a French locale and saves "fr".
            // The first match wins; if none matches nothing is saved and the old language shows
            // again. HomeActivity applies the code only in its onCreate.
            for (Locale locale : Locale.getAvailableLocales()) {
                if (locale.getDisplayLanguage(Locale.ENGLISH).equals(id)) {
                    session.saveLanguage(locale.getLanguage());
                    break;
                }
            }
            showLanguage();
        }
    }
}
