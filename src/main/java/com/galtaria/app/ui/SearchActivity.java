/*
 * Sends the typed term to the server's search case and shows the returned channels in a
 * four-column grid; a click opens VideoPlayerActivity with the chosen Channel. A search from the
 * keyboard first goes through keepTerm, which keeps the history list, its adapter and
 * ComplexPreferences in step; a search from a focused history entry skips it, so the order stays.
 * Each answer replaces the whole result list.
 */
package com.galtaria.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.galtaria.app.R;
import com.galtaria.app.adapter.ChannelAdapter;
import com.galtaria.app.adapter.SearchHistoryAdapter;
import com.galtaria.app.databinding.ActivitySearchNewBinding;
import com.galtaria.app.model.Channel;
import com.galtaria.app.utils.ApiClient.ApiManager;
import com.galtaria.app.utils.ComplexPreferences;
import com.galtaria.app.utils.Constants;
import com.galtaria.app.utils.Session;
import com.galtaria.app.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches channels by name with the keyboard's search action. Past terms are kept, newest first,
 * while Session's search history is on; focusing one searches it again.
 */
public class SearchActivity extends AppCompatActivity implements ChannelAdapter.SelectionListener, SearchHistoryAdapter.SelectionListener {
    /** Where the kept terms live, in ComplexPreferences "mypref"; Settings clears it. */
    public static final String SEARCH_HISTORY = "SEARCH_HISTORY";

    private ActivitySearchNewBinding binding;
    private Session session;
    /**
     * The search callback refills this list and then notifies channelAdapter, which was given it.
     */
    private final List<Channel> channels = new ArrayList<>();
    private final List<String> history = new ArrayList<>();
    private ChannelAdapter channelAdapter;
    private SearchHistoryAdapter historyAdapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        session = new Session(this);

        channelAdapter = new ChannelAdapter(this, channels, this);
        binding.searchList.setAdapter(channelAdapter);
        binding.searchList.setNumColumns(4);

        // With history off nothing is loaded, so the history list starts empty even if terms were
        // kept earlier.
        if (session.getSavedSearchHistory()) {
            // getObject is asked for a raw ArrayList, hence the suppressed unchecked warning; null
            // means nothing was stored.
            ArrayList<String> kept = ComplexPreferences.getComplexPreferences(this, "mypref", MODE_PRIVATE)
                    .getObject(SEARCH_HISTORY, ArrayList.class);
            if (kept != null) {
                history.addAll(kept);
            }
        }
        historyAdapter = new SearchHistoryAdapter(this, history, this);
        binding.historyList.setAdapter(historyAdapter);

        binding.search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A null text becomes "", which keepTerm and search both ignore.
                String term = binding.search.getText() == null ? "" : binding.search.getText().toString().trim();
                keepTerm(term);
                search(term);
                return true;
            }
            return false;
        });
        binding.search.requestFocus();
    }

    private void keepTerm(String term) {
        if (term.isEmpty() || !session.getSavedSearchHistory()) {
            return;
        }
        // Removing first moves a repeated term to the front instead of listing it twice: history
        // [b, a] and term a give [a, b].
        history.remove(term);
        history.add(0, term);
        historyAdapter.notifyDataSetChanged();
        ComplexPreferences preferences = ComplexPreferences.getComplexPreferences(this, "mypref", MODE_PRIVATE);
        // The whole list is written and committed each time.
        preferences.putObject(SEARCH_HISTORY, history);
        preferences.commit();
    }

    private void search(String term) {
        if (term.isEmpty()) {
            return;
        }
        if (!Constants.isInternetConnected(this)) {
            Utils.showError(this, 251);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("username", session.getCRCVal());
        params.put("search", term);
        params.put(getString(R.string.mainP), Utils.getPayload(this));
        ApiManager.get().post(Constants.APIConstants.TAG_SEARCH,
                Utils.Generator(Constants.URL + Constants.APIConstants.TAG_SEARCH, "-1"), params, (isSuccess, response) -> {
                    // Null means no answer came; the old results stay on screen.
                    if (isSuccess == null) {
                        Utils.showError(this, 251);
                        return;
                    }
                    // Cleared before parsing, so a no-match or failed answer leaves an empty grid.
                    channels.clear();
                    try {
                        // success above 0 means channels were found; each is marked live with type
                        // "search".
                        if (isSuccess && response.getInt("success") > 0) {
                            JSONArray found = response.getJSONObject("msg").getJSONArray("channels");
                            for (int i = 0; i < found.length(); i++) {
                                JSONObject item = found.getJSONObject(i);
                                channels.add(new Channel(item.getString("pk_id"), item.getString("channel_name"),
                                        item.getString("country"), item.getString("img"), item.getString("link_to_play"), true, "search"));
                            }
                        } else if (isSuccess) {
                            Utils.showSnackBar(binding.getRoot(), getString(R.string.search_no_channel));
                        } else {
                            Utils.showError(this, 252);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showError(this, 252);
                    }
                    channelAdapter.notifyDataSetChanged();
                });
    }

    @Override
    public void onFocus(String title) {
        // setText does not fire the editor action, so this term is searched but not moved in the
        // history.
        binding.search.setText(title);
        search(title);
    }

    @Override
    public void onClickChannel(Channel channel) {
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("channel", channel);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onFocusChannel(boolean hasFocus, View view, int index) {
        // The results do not page: focus needs no answer here.
    }

    @Override
    public void onLongClickChannel(Channel channel, int index) {
        // ChannelAdapter has already toggled the favourite and redrawn its heart.
    }
}
