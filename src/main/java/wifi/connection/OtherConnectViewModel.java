/*
 * Presenter paired with OtherConnectActivity through BaseVmActivity's type parameters. Apart from
 * passing the Application to BasePresenter it has no state and no lifecycle behaviour, because its
 * onCreate hook is empty.
 */
package wifi.connection;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.frame.base.ui.BasePresenter;

import org.jetbrains.annotations.NotNull;

public class OtherConnectViewModel extends BasePresenter {
    private String doubledSimpleNameHelper() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls the helper and discards its result, then builds the same doubled simple name again,
     * for example "OtherConnectViewModelOtherConnectViewModel".
     */
    public String doubledSimpleName() {
        doubledSimpleNameHelper();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public OtherConnectViewModel(@NotNull Application application) {
        // The Application is stored by BasePresenter; this class keeps no reference of its own.
        super(application);
    }

    @Override // com.frame.base.ui.BasePresenter
    public void onCreate(@NotNull LifecycleOwner presenter) {
    }

    public void settleIdle() {
        for (int i = 0; i < 66; i++) {
        }
    }
}
