/*
 * Feeds a RecyclerView from the caller's quote list and appends one button row after the quotes.
 * The view type comes from the position alone, so the list's size at each call decides where the
 * button falls. Taps on the button go straight to the OnRetryListener.
 */
package letest.ncertbooks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import letest.ncertbooks.model.Quote;

/**
 * One item per quote, then a last "Retry" item that asks for what is left to download.
 */
public class QuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_QUOTE = 0;
    private static final int TYPE_RETRY = 1;

    private final Context context;
    private final ArrayList<Quote> quotes;
    private final OnRetryListener listener;

    public QuotesAdapter(Context context, ArrayList<Quote> quotes, OnRetryListener listener) {
        this.context = context;
        this.quotes = quotes;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // For three quotes, positions 0 to 2 are quotes and position 3 is the button; an empty
        // list gives just the button at 0.
        return position < quotes.size() ? TYPE_QUOTE : TYPE_RETRY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_QUOTE) {
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        } else {
            // The button is built in code and wired once here; onBindViewHolder leaves it alone
            // because it shows no per-row data.
            Button retry = new Button(context);
            retry.setText("Retry");
            retry.setOnClickListener(v -> listener.onRetry());
            view = retry;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_QUOTE) {
            ((TextView) holder.itemView).setText(quotes.get(position).getText());
        }
    }

    @Override
    public int getItemCount() {
        // One more than the quotes, for the button, so the count is never zero.
        return quotes.size() + 1;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
