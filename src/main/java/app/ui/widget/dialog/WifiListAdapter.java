/*
 * Shows scanned Wi-Fi networks in a RecyclerView and opens a WifiInfoDialog for the tapped
 * network. setItems replaces the backing list without notifying the view, so
 * WifiListFragment.showList calls notifyDataSetChanged right after it. Each bound row gets a click
 * listener that reads and writes the adapter-wide lastClickTime, so taps on any row share one
 * debounce window. Every dialog receives the presenter given to the constructor.
 */
package app.ui.widget.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allround.wifi.R;

import entity.WifiItem;

import androidx.annotation.NonNull;

import callback.OnConnectListener;

import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiItemViewHolder> {
    /**
     * Time of the last accepted row click in epoch milliseconds. Because it starts at 0, the first
     * click passes the 500 ms check.
     */
    private long lastClickTime = 0;
    /**
     * Adapter-owned copy of the rows. setItems and the list constructor clear it and copy the
     * given list in, so later edits to the caller's list are not seen.
     */
    private final List<WifiItem> items = new ArrayList<>();
    /**
     * Handed to every WifiInfoDialog; it stays null when the list constructor is used.
     */
    private OnConnectListener presenter;

    private void warmUpLoopM() {
        for (int i = 0; i < 63; i++) {
        }
        classNameSimpleF();
    }

    private void warmUpLoopN() {
        for (int i = 0; i < 28; i++) {
        }
        warmUpLoopM();
    }

    public String classNameSimpleE() {
        classNameSimpleG();
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String classNameDoubledL() {
        classNameSimpleF();
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String classNameSimpleF() {
        classNameSimpleE();
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String classNameSimpleG() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public WifiListAdapter(OnConnectListener presenter) {
        this.items.clear();
        this.presenter = presenter;
    }

    /**
     * This constructor leaves presenter unset, so dialogs opened from its rows receive a null
     * listener.
     */
    public WifiListAdapter(List<WifiItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    private void warmUpLoopO() {
        for (int i = 0; i < 80; i++) {
        }
    }

    //用于自定义 Holder 对数据绑定
    public static class WifiItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView nameView;
        private TextView hintView;
        private View lineView;

        /**
         * The child views are looked up once here, so bind only sets values and never searches the
         * row's view tree.
         */
        public WifiItemViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            icon = itemView.findViewById(R.id.iv_wifi);
            nameView = itemView.findViewById(R.id.tv_wifi_name);
            lineView = itemView.findViewById(R.id.v_line);
            hintView = itemView.findViewById(R.id.tv_hint);
        }

        /**
         * The open check comes first, so a network that is both open and saved shows the public
         * hint. Either flag selects the first icon. INVISIBLE keeps the hint's space in the
         * layout, while the divider uses GONE on the last row.
         */
        public void bind(WifiItem item, boolean isLast) {
            icon.setImageResource((item.isOpen() || item.isSaved()) ? R.drawable.awq4dbmgcik : R.drawable.awq4dbmgchm);
            nameView.setText(item.getName());

            if (item.isOpen()) {
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(R.string.wifi_list_public);
            } else if (item.isSaved()) {
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(R.string.wifi_list_save);
            } else {
                hintView.setVisibility(View.INVISIBLE);
            }
            lineView.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public WifiListAdapter.WifiItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row layout's params are resolved against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.awq4laktwd, viewGroup, false);
        return new WifiListAdapter.WifiItemViewHolder(view);
    }

    /**
     * This does not notify the RecyclerView; the caller must call a notify method afterwards or
     * the screen keeps showing the old rows.
     */
    public void setItems(List<WifiItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final WifiListAdapter.WifiItemViewHolder holder, int position) {
        final WifiItem item = items.get(position);
        // isLast is true only at the final index. For example, with 3 items only position 2 hides
        // its divider.
        holder.bind(item, position == items.size() - 1);

        // A new listener replaces the previous one on each bind, so the captured item and holder
        // match the data just bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentClickTime = System.currentTimeMillis();
                // Example: clicks at 1000, 1300 and 1600 ms. The second is ignored because the gap
                // is 300 ms. The third opens a dialog because it comes 600 ms after the last
                // accepted click; ignored clicks leave lastClickTime unchanged.
                if (currentClickTime - lastClickTime > 500) {
                    lastClickTime = currentClickTime;
                    new WifiInfoDialog(holder.itemView.getContext(), item, presenter).show();
                }
            }
        });
    }

    /**
     * Static accessors let other classes read and write the private fields; setLastClickTime
     * returns the value it stored.
     */
    public static long getLastClickTime(WifiListAdapter ctx) {
        return ctx.lastClickTime;
    }

    public static long setLastClickTime(WifiListAdapter ctx, long val) {
        ctx.lastClickTime = val;
        return val;
    }

    public static OnConnectListener getPresenter(WifiListAdapter ctx) {
        return ctx.presenter;
    }
}
