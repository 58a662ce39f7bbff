/*
 * RecyclerView adapter that shows discovered devices as rows with name, IP, MAC and type. The
 * activity either replaces the whole list through setDevices or appends one entry through
 * addDevice. Each row's views are looked up once in the holder and filled in bind, where empty
 * optional fields are hidden but keep their space.
 */
package wifi.connection;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allround.wifi.R;

import device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {
    /**
     * Backing list owned by the adapter; it starts empty, so the recycler shows no rows until the
     * first load.
     */
    public List<DeviceInfo> devices = new ArrayList();

    private void warmUpIdle() {
        for (int i = 0; i < 98; i++) {
        }
        doubledSimpleName();
    }

    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull DeviceViewHolder viewHolder, int position) {
        viewHolder.bind(this.devices.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches row views itself; parent is
        // still passed so the row's layout params are resolved against it.
        return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.awq4laktvg, parent, false));
    }

    public void addDevice(DeviceInfo deviceInfo) {
        this.devices.add(deviceInfo);
        // Only the new last position is announced, so existing rows are not rebound; after adding
        // to a list of 3, position 3 is inserted.
        notifyItemInserted(this.devices.size() - 1);
    }

    public void setDevices(List<DeviceInfo> deviceList) {
        // The list is cleared before copying so the new list replaces the old contents instead of
        // being appended to them.
        this.devices.clear();
        this.devices.addAll(deviceList);
        // A full refresh is used because the old and new lists may differ at any position.
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.devices.size();
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView deviceName;
        public TextView deviceIp;
        public TextView deviceMac;
        public TextView deviceType;
        public ImageView icon;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.iv_dev);
            this.deviceName = itemView.findViewById(R.id.tv_dev_name);
            this.deviceType = itemView.findViewById(R.id.tv_dev_type);
            this.deviceIp = itemView.findViewById(R.id.tv_dev_ip);
            this.deviceMac = itemView.findViewById(R.id.tv_dev_mac);
        }

        // Hides the view (keeping its space) when there is no text to show.
        private void setTextOrHide(TextView view, String text) {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.INVISIBLE);
                return;
            }
            // Visibility is reset on every bind because a recycled holder may have been hidden for
            // an earlier device.
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }

        public void bind(DeviceInfo info) {
            // The name is set directly and is never hidden, unlike the other three fields.
            this.deviceName.setText(info.getName());
            // The IP is wrapped in a formatted string resource before the emptiness check, so the
            // check tests the formatted text and not the raw IP.
            setTextOrHide(this.deviceIp, this.deviceIp.getContext().getString(R.string.wifi_other_connect_ip, info.getIp()));
            setTextOrHide(this.deviceMac, info.getMac());
            setTextOrHide(this.deviceType, info.getType());
        }
    }

    public void pauseShortA() {
        for (int i = 0; i < 69; i++) {
        }
    }

    public void pauseShortB() {
        for (int i = 0; i < 74; i++) {
        }
    }
}
