/*
 * Adapts a list of ResultCard items into RecyclerView rows. onCreateViewHolder inflates one row
 * layout, and the ViewHolder looks up its child views once at construction. onBindViewHolder then
 * fills those views from the card at the given position. setItems swaps the whole list and redraws
 * every row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allround.wifi.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import cards.ResultCard;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {

    /**
     * Held by reference from the caller and may be null, which getItemCount reports as an empty
     * list.
     */
    private ArrayList<ResultCard> items;

    public ResultAdapter(ArrayList<ResultCard> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultCard data = items.get(position);
        holder.bind(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.awq4laktvw, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    /**
     * Replaces the list reference and refreshes all rows, since no per-item change is computed;
     * returns the adapter so calls can be chained.
     */
    public ResultAdapter setItems(ArrayList<ResultCard> items) {
        this.items = items;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView resultImage;
        public TextView titleText, descText, nextText;
        public View containerView;

        public ViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View itemView) {
            resultImage = itemView.findViewById(R.id.item_result_image);
            titleText = itemView.findViewById(R.id.item_result_title);
            descText = itemView.findViewById(R.id.item_result_desc);
            nextText = itemView.findViewById(R.id.item_result_next);
            containerView = itemView.findViewById(R.id.ll_result_item);
        }

        public void bind(ResultCard data) {
            // A null card leaves the row showing whatever it was last bound to.
            if (null == data) {
                return;
            }
            resultImage.setImageResource(data.getIconRes());
            titleText.setText(data.getTitle());
            descText.setText(data.getDescription());
            nextText.setText(data.getActionText());

            // The action text and the whole row behave the same: each calls the card's listener
            // with 0, and does nothing when the card has none. Both listeners are set again on
            // every non-null bind, so a recycled row never fires the previous card's listener.
            nextText.setOnClickListener(view -> {
                if (null != data.getClickListener()) {
                    data.getClickListener().onItemClick(0);
                }
            });
            containerView.setOnClickListener(view -> {
                if (null != data.getClickListener()) {
                    data.getClickListener().onItemClick(0);
                }
            });
        }
    }
}
