/*
 * Holds the list, scan-failed and empty views, found by id in the constructor, for the screen to
 * switch between in code; setVariable accepts id 8 without using the value and refuses every other
 * id.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allround.wifi.R;

/** Binding of layout awq4laktwn: the list and its scan-failed and empty states. */
public class FragmentWifiListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final View scanFailView;
    public final View emptyView;

    public FragmentWifiListBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recycler_view);
        scanFailView = root.findViewById(R.id.scan_fail_view);
        emptyView = root.findViewById(R.id.empty_view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return variableId == 8;
    }
}
