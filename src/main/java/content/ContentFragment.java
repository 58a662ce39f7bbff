/*
 * Shows the content layout and wires its done button to finish the hosting activity, which closes
 * the whole screen rather than going back past this page. The FragmentManager recreates the
 * fragment through its no-argument constructor, so anything given to the other constructor is not
 * there after a restore.
 */
package content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cleanerapp.res.R;

import screen.ScreenController;

/** The page after the ad: the clean is done; Done closes the screen. */
public class ContentFragment extends Fragment {
    /** What the FragmentManager calls when it restores the page. */
    public ContentFragment() {
    }

    /** {@code controller}: the caller's hooks, which the hosting activity reports to itself. */
    public ContentFragment(ScreenController controller) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clean_content, container, false);
        view.findViewById(R.id.btn_clean_done).setOnClickListener(v -> requireActivity().finish());
        return view;
    }
}
