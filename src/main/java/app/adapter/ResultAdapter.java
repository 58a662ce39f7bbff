package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allround.wifi.R;

import h.a0_2;

import java.util.ArrayList;

import app.model.ResultItem;

public class ResultAdapter extends RecyclerView.g_2<ResultAdapter.ViewHolder> {

    private ArrayList<ResultItem> items;

    public ResultAdapter(ArrayList<ResultItem> items) {
        this.items = items;
    }

    @Override
    public void w(@a0_2 ViewHolder holder, int position) {
        ResultItem data = items.get(position);
        holder.bind(data);
    }

    @a0_2
    @Override
    public ViewHolder y(@a0_2 ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.awq4laktvw, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    public ResultAdapter setItems(ArrayList<ResultItem> items) {
        this.items = items;
        l();
        return this;
    }

    @Override
    public int g() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.e0_2 {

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

        public void bind(ResultItem data) {
            if (null == data) {
                return;
            }
            resultImage.setImageResource(data.getIconRes());
            titleText.setText(data.getTitle());
            descText.setText(data.getDescription());
            nextText.setText(data.getActionText());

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
