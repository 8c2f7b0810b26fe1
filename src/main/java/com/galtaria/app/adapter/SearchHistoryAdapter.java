/*
 * Lists search history strings as single text rows. Each row's text is reported to the
 * SelectionListener when that row gains focus, and rows have no click handling here.
 */
package com.galtaria.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaria.app.R;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SimpleViewHolder> {

    private final List<String> elements;
    private final Context context;
    private final SelectionListener selectionListener;

    public SearchHistoryAdapter(Context context, List<String> elements, SelectionListener selectionListener) {

        this.context = context;
        this.elements = elements;
        this.selectionListener = selectionListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {

        // The lambda captures the title bound now, and rebinding replaces the listener, so a
        // recycled row reports its current text. A null selectionListener makes focus changes do
        // nothing.
        final String title = elements.get(position);
        holder.textView.setText(title);

        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (selectionListener != null && hasFocus) {
                selectionListener.onFocus(title);
            }
        });

    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflation uses the adapter's own context rather than the parent's. attachToParent is
        // false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.search_history_item, parent, false);
        return new SimpleViewHolder(view);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public SimpleViewHolder(View itemView) {
            super(itemView);

            // The text view is looked up once per holder, so each bind only sets text.
            textView = itemView.findViewById(R.id.title);

        }
    }

    public interface SelectionListener {
        void onFocus(String title);
    }
}
