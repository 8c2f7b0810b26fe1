/*
 * Shows channels in a four-column grid filtered by country and category, with two header buttons
 * that open a picker screen for each filter. onViewCreated puts an "all" entry first in both
 * picker lists, restores the saved filters from Session, then requests the category and country
 * lists and the first channel page; those replies append to the shared lists and redraw the
 * buttons. The page counter is shared by getAllChannels and the grid's focus callback, which
 * fetches further pages only while country is "all". A picker result arrives in onActivityResult,
 * which saves the choice, empties the grid and reloads.
 */
package com.galtaria.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.galtaria.app.R;
import com.galtaria.app.adapter.ChannelAdapter;
import com.galtaria.app.databinding.FragmentChannelsNewBinding;
import com.galtaria.app.model.Channel;
import com.galtaria.app.model.SideList;
import com.galtaria.app.ui.SideSelectActivity;
import com.galtaria.app.ui.VideoPlayerActivity;
import com.galtaria.app.utils.ApiClient.ApiManager;
import com.galtaria.app.utils.Constants;
import com.galtaria.app.utils.FirebaseLog;
import com.galtaria.app.utils.Session;
import com.galtaria.app.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelsFragment extends Fragment implements View.OnClickListener {
    ChannelAdapter channelAdapter;
    String country, category;
    ArrayList<Channel> channels;
    /**
     * Last page requested. getAllChannels moves it forward before a request when country is "all",
     * and its failure paths move it back by one.
     */
    int page = 0;
    /**
     * Picker lists for both filters. Index 0 holds the "all" entry added in onViewCreated, and
     * server entries follow in arrival order.
     */
    ArrayList<SideList> countryList, categoryList;
    private Session session;
    private FragmentChannelsNewBinding binding;

    /**
     * Get Categories
     */
    private void addCategories() {
        String url = "get_all_cats";
        Map<String, String> params = new HashMap<>();
        // Categories are appended after the "all" entry; the button is redrawn only if the
        // fragment is still visible when the reply comes.
        ApiManager.get().post(url, "", params, (isSuccess, response) -> {
            // isSuccess is a nullable Boolean: null and false both show an error, and only true
            // leads to parsing.
            if (isSuccess != null) {
                if (!isSuccess) {
                    Utils.showError(getActivity(), 252);
                } else {
                    try {
                        int success = response.getInt("success");
                        if (success > 0) {
                            JSONObject data = response.getJSONObject("msg");
                            JSONArray categories = data.getJSONArray("category");
                            for (int i = 0; i < categories.length(); i++) {
                                JSONObject category = categories.getJSONObject(i);
                                // Rows that arrive after the fragment is detached are skipped,
                                // since looking up resources and strings needs an attached
                                // fragment.
                                if (isAdded()) {
                                    // A server category name that matches a string resource name in
                                    // this package shows that resource's text; any other is shown as
                                    // the server sends it.
                                    int nameId = getResources().getIdentifier(category.getString("name"), "string", "com.galtaria.app");
                                    SideList sideList = new SideList(category.getString("pk_id"), nameId == 0 ? category.getString("name") : getString(nameId), Constants.BASE_URL + category.getString("img"));
                                    categoryList.add(sideList);
                                }
                            }
                        }
                        if (isVisible())
                            setCategoryButton();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showError(getActivity(), 252);
                    }
                }
            } else {
                Utils.showError(getActivity(), 252);
            }
        });
    }

    /**
     * Get Countries
     */
    private void addCountries() {
        String url = "get_all_countries";
        Map<String, String> params = new HashMap<>();
        ApiManager.get().post(url, "", params, (isSuccess, response) -> {
            if (isSuccess != null) {
                if (!isSuccess) {
                    Utils.showError(getActivity(), 252);
                } else {
                    try {
                        int success = response.getInt("success");
                        if (success > 0) {
                            JSONObject data = response.getJSONObject("msg");
                            JSONArray countries = data.getJSONArray("countries");

                            for (int i = 0; i < countries.length(); i++) {
                                JSONObject countryObject = countries.getJSONObject(i);
                                // The flag image address is built from the lowercased country
                                // name; UK uses the gb image instead, and OTH gets the local earth
                                // drawable rather than an address.
                                String imgUri = "https://flagcdn.com/w160/" + countryObject.getString("name").toLowerCase() + ".png";
                                if (countryObject.getString("name").equals("UK")) {
                                    imgUri = "https://flagcdn.com/w160/gb.png";
                                }
                                SideList sideList = !countryObject.getString("name").equals("OTH") ? new SideList(countryObject.getString("name"), countryObject.getString("name"), imgUri) : new SideList(countryObject.getString("name"), countryObject.getString("name"), R.drawable.ic_earth);
                                countryList.add(sideList);
                            }
                        }
                        if (isVisible())
                            setCountryButton();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showError(getActivity(), 252);
                    }
                }
            } else {
                Utils.showError(getActivity(), 252);
            }
        });
    }

    /**
     * Get index of the item with the given ID, or 0 if none matches
     */
    private int findPositionByID(ArrayList<SideList> sideLists, String id) {
        // The first item whose ID equals the given one wins. When none matches, 0 selects the
        // "all" entry, so an ID whose list has not loaded yet resolves to "all".
        for (SideList item : sideLists) {
            if (item.getId().equals(id))
                return sideLists.indexOf(item);
        }
        return 0;
    }

    /**
     * Get All Channel
     */
    private void getAllChannels() {
        String url = "get_channel_by_catid";
        // With country "all" each call moves to the next page, so the first call after page = 0
        // asks for page 1; with a specific country every call asks for page 0, and the focus
        // callback never pages further.
        if (country.equals("all")) {
            page += 1;
        } else {
            page = 0;
        }
        binding.loader.setVisibility(View.VISIBLE);
        Map<String, String> maps = new HashMap<>();
        maps.put("username", session.getCRCVal());
        maps.put("page", String.valueOf(page));
        if (!country.equals("all"))
            maps.put("country", country);
        if (!category.equals("all"))
            maps.put("cat_id", category);
        maps.put(getString(R.string.mainP), Utils.getPayload(getActivity()));
        // The offline check comes after page was advanced, so it undoes that step: e.g. with
        // country "all" page 1 becomes 2 and returns to 1.
        if (!Constants.isInternetConnected(requireActivity())) {
            Utils.showError(getActivity(), 251);
            binding.loader.setVisibility(View.GONE);
            page -= 1;
            return;
        }
        String enURL = Utils.Generator("https://api.example/index.php?case=" + url, "0-1");
        ApiManager.get().post("get_channel_by_country_id", enURL, maps, (isSuccess, response) -> {
            if (isSuccess != null) {
                // Each failure path here and below hides the loader and steps page back by one, so
                // the next call repeats the same page.
                if (!isSuccess) {
                    Utils.showError(getActivity(), 252);
                    binding.loader.setVisibility(View.GONE);
                    page -= 1;
                } else {
                    try {
                        int success = response.getInt("success");
                        if (success > 0) {

                            JSONObject data = response.getJSONObject("msg");
                            JSONArray streams = data.getJSONArray("channels");
                            int j = streams.length();
                            // A short page advances page once more so that onFocusChannel, which
                            // fetches when pos exceeds page * 12 - 5, stops asking: after pages of
                            // 12 and 11 rows there are 23 items, page becomes 3, the threshold is
                            // 31 and positions 0 to 22 never pass it.
                            if (j < 12)
                                page += 1;
                            for (int i = 0; i < j; i++) {
                                JSONObject channelObject = streams.getJSONObject(i);
                                Channel channel = new Channel(channelObject.getString("pk_id"), channelObject.getString("channel_name"), channelObject.getString("country"), channelObject.getString("img"), channelObject.getString("link_to_play"), true, "channel");
                                channels.add(channel);
                            }
                            // Only the new rows are announced, located from the new size: 24 items
                            // after 12 new rows means an insert of 12 at position 12.
                            channelAdapter.notifyItemRangeInserted(channels.size() - j, j);
                            binding.loader.setVisibility(View.GONE);
                        } else {
                            // No rows are added, and page stays advanced. A page already left
                            // shows nothing.
                            if (isAdded())
                                Utils.showSnackBar(getView(), getString(R.string.search_no_channel));
                            binding.loader.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showError(getActivity(), 252);
                        binding.loader.setVisibility(View.GONE);
                        page -= 1;
                    }
                }
            } else {
                Utils.showError(getActivity(), 251);
                binding.loader.setVisibility(View.GONE);
                page -= 1;
            }
        });
    }

    /**
     * Set Category Button
     */
    private void setCategoryButton() {
        SideList category = categoryList.get(findPositionByID(categoryList, this.category));
        binding.categoryName.setText(category.getName());
        // A logo of 0 means the entry has no drawable, so its image address is loaded through
        // Glide; otherwise the drawable resource is shown.
        if (category.getLogo() == 0)
            Glide.with(requireContext()).load(category.getImage()).into(binding.categoryIcon);
        else
            binding.categoryIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), category.getLogo()));
    }

    /**
     * Set Channel Adapter
     */
    private void setChannelAdapter() {
        // channels and channelAdapter are created here, so this must run before the first
        // getAllChannels, whose reply appends to this list and notifies this adapter.
        channels = new ArrayList<>();
        channelAdapter = new ChannelAdapter(requireContext(), channels, new ChannelAdapter.SelectionListener() {
            @Override
            public void onClickChannel(Channel data) {
                Intent i = new Intent(requireContext(), VideoPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("channel", data);
                i.putExtras(bundle);
                startActivity(i);
            }

            @Override
            public void onFocusChannel(boolean isFocused, View v, int pos) {
                // Fetches the next page once focus nears the end of what is loaded: with page 1
                // the threshold is 7, so focusing position 8 triggers page 2.
                if (country.equals("all") && (pos > (page * 12) - 5))
                    getAllChannels();
            }

            @Override
            public void onLongClickChannel(Channel data, int pos) {

            }

        });
        binding.channelsList.setAdapter(channelAdapter);
        binding.channelsList.setNumColumns(4);
    }

    /**
     * Set Country Button
     */
    private void setCountryButton() {
        // Before the countries reply arrives only the "all" entry exists, so any other saved
        // country resolves to it here; onViewCreated therefore draws that case itself.
        SideList country = countryList.get(findPositionByID(countryList, this.country));
        binding.countryName.setText(country.getName());
        if (country.getLogo() == 0)
            Glide.with(requireContext()).load(country.getImage()).into(binding.countryFlag);
        else
            binding.countryFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), country.getLogo()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Code 1 comes from the country picker and 2 from the category picker started in
            // onClick; the chosen ID arrives as the "id" extra.
            if (requestCode == 1) {
                assert data != null;
                country = data.getStringExtra("id");
                session.saveCountry(country);
                setCountryButton();
                // page is reset and the grid emptied before reloading, so the new filter's rows do
                // not follow the old ones; with country "all" the reload asks for page 1.
                page = 0;
                channels.clear();
                channelAdapter.notifyDataSetChanged();
                getAllChannels();
            }
            if (requestCode == 2) {
                assert data != null;
                category = data.getStringExtra("id");
                session.saveCategory(category);
                // The chosen category's image is saved as well, so a later onViewCreated can show
                // it before categoryList is fetched again.
                session.saveCategoryIcon(categoryList.get(findPositionByID(categoryList, this.category)).getImage());
                setCategoryButton();
                page = 0;
                channels.clear();
                channelAdapter.notifyDataSetChanged();
                getAllChannels();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each picker gets the whole list and the index of the current choice, 0 when it is not in
        // the list.
        if (v.getId() == binding.selectCountry.getId()) {
            Intent i = new Intent(requireContext(), SideSelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.select_country));
            bundle.putSerializable("list", countryList);
            bundle.putInt("position", findPositionByID(countryList, country));
            i.putExtras(bundle);
            startActivityForResult(i, 1);
        }
        if (v.getId() == binding.selectCategory.getId()) {
            Intent i = new Intent(requireContext(), SideSelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.select_category));
            bundle.putSerializable("list", categoryList);
            bundle.putInt("position", findPositionByID(categoryList, category));
            i.putExtras(bundle);
            startActivityForResult(i, 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FirebaseLog(requireContext()).fragment(this);
        // Created here so it exists before onViewCreated reads the saved filters.
        session = new Session(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChannelsNewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only while Session reports a first launch does focus go to the grid; post runs the
        // request later on the UI thread, and clearing the flag leaves later resumes alone.
        if (session.getFirstLaunch()) {
            binding.channelsList.post(() -> {
                binding.channelsList.requestFocus();
            });
            session.saveFirstLaunch(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.selectCountry.setOnClickListener(this);
        binding.selectCategory.setOnClickListener(this);

        binding.headerLayout.setOnFocusChangeListener((v, hasFocus) -> {
            binding.changeCountryLayout.requestFocus();
        });

        // Both lists are rebuilt with "all" first, which findPositionByID's fallback to 0 depends
        // on.
        countryList = new ArrayList<>();
        countryList.add(new SideList("all", getString(R.string.country), R.drawable.ic_earth));
        categoryList = new ArrayList<>();
        categoryList.add(new SideList("all", getString(R.string.category), R.drawable.ic_tv_empty));

        // A saved country other than "all" is drawn from its code directly, because countryList
        // holds only "all" until the countries reply.
        if (session.getFilterSelection()) {
            country = session.getSavedCountry();
            if (country.equals("all")) {
                setCountryButton();
            } else {
                String imgUri = "https://flagcdn.com/w160/" + country.toLowerCase() + ".png";
                if (country.equals("UK")) {
                    imgUri = "https://flagcdn.com/w160/gb.png";
                }
                binding.countryName.setText(country);
                Glide.with(requireContext()).load(imgUri).into(binding.countryFlag);
            }
        } else {
            country = "all";
            setCountryButton();
        }

        if (session.getCategorySelection()) {
            category = session.getSavedCategory();
            if (category.equals("all"))
                setCategoryButton();
            else {
                binding.categoryName.setText(country);
                Glide.with(requireContext()).load(session.getSavedCategoryIcon()).into(binding.categoryIcon);
            }
        } else {
            category = "all";
            setCategoryButton();
        }
        // The three requests run independently and their replies may come in any order; page is
        // reset before the first channel fetch.
        addCategories();
        addCountries();
        setChannelAdapter();
        page = 0;
        getAllChannels();
    }
}
