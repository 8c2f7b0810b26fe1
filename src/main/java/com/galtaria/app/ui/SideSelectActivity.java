package com.galtaria.app.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galtaria.app.adapter.SideListAdapter;
import com.galtaria.app.databinding.ActivitySideSelectBinding;
import com.galtaria.app.model.SideList;

import java.util.ArrayList;

/**
 * Picker beside the page: shows the extra "title" and the entries of the extra "list", with focus on
 * the extra "position". A click returns RESULT_OK with the entry's id as the extra "id"; leaving
 * with back returns RESULT_CANCELED. Every result carries an Intent.
 */
public class SideSelectActivity extends AppCompatActivity implements SideListAdapter.SelectionListener {
    private ActivitySideSelectBinding binding;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySideSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setResult(RESULT_CANCELED, new Intent());

        Bundle extras = getIntent().getExtras();
        binding.title.setText(extras.getString("title"));
        ArrayList<SideList> list = (ArrayList<SideList>) extras.getSerializable("list");
        binding.list.setAdapter(new SideListAdapter(this, list, this));
        int position = Math.max(0, Math.min(extras.getInt("position", 0), list.size() - 1));
        binding.list.setSelectedPosition(position);
        binding.list.requestFocus();
    }

    @Override
    public void onClick(SideList sideList) {
        Intent result = new Intent();
        result.putExtra("id", sideList.getId());
        setResult(RESULT_OK, result);
        finish();
    }
}
