/*
 * Inflates the platform's one-line list item as each tile and keeps a reference to the caller's
 * list, not a copy, so changes to that list show only after the caller notifies the adapter. The
 * listener gets a position only, and looks the category up in the list it supplied.
 */
package letest.ncertbooks.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import letest.ncertbooks.model.NewsCategory;

/**
 * Tiles of news categories: each shows its image above its title, and a tap hands its position on.
 */
public class NewsCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final OnCategoryClickListener listener;
    private final ArrayList<NewsCategory> categories;

    public NewsCategoryAdapter(Context context, OnCategoryClickListener listener,
                               ArrayList<NewsCategory> categories) {
        this.context = context;
        this.listener = listener;
        this.categories = categories;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tile = (TextView) LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        tile.setGravity(Gravity.CENTER);
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract and no extra fields
        // are needed.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(tile) {
        };
        // The position is read at tap time, not at creation, because a holder is reused for other
        // rows. It can be RecyclerView.NO_POSITION (-1) while the adapter has pending changes, and
        // the listener receives that value as is.
        tile.setOnClickListener(v -> listener.onCategoryClick(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView tile = (TextView) holder.itemView;
        tile.setText(categories.get(position).getTitle());
        // The resource goes in the top slot, so the image sits above the text; 0 in the other
        // slots means no drawable there, and an image resource of 0 leaves the tile without one.
        tile.setCompoundDrawablesWithIntrinsicBounds(0, categories.get(position).getImageRes(), 0, 0);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int pos);
    }
}
