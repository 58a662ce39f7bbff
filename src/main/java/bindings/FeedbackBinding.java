package bindings;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.allround.wifi.R;

import app.ui.widget.HeaderView;

/** Binding of layout activity_feedback: the feedback form (no bound fields). */
public class FeedbackBinding extends ViewDataBinding {
    public final HeaderView header;
    public final EditText contentInput;
    public final EditText contactInput;
    public final View submitButton;

    public FeedbackBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        contentInput = root.findViewById(R.id.content_input);
        contactInput = root.findViewById(R.id.contact_input);
        submitButton = root.findViewById(R.id.submit_button);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return variableId == 8;
    }
}
