/*
 * Lets callers read a State and its Config from one holder.
 */
package holder;

import com.settings.config.Config;

public interface StateHolder {
    State getState();
    Config getConfig();
}
