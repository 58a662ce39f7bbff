/*
 * Registers with ARouter as a route interceptor with priority 1. process passes every postcard on
 * unchanged, and init does nothing. The remaining helpers build a tag from the simple class name
 * written twice, or run empty loops. Neither init nor process calls any of them.
 */
package app.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

@Interceptor(priority = 1)
public class PriorityInterceptor implements IInterceptor {
    private String tag = getClass().getSimpleName();

    @Override
    public void init(Context context) {
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // 直接放行路由
        callback.onContinue(postcard);
    }

    /**
     * The result of getInterceptorTag is discarded. The value returned is the simple name doubled,
     * for example "PriorityInterceptorPriorityInterceptor". An empty name, as an anonymous class
     * has, comes back empty.
     */
    private String buildInterceptorTag() {
        getInterceptorTag();
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    private String getInterceptorTag() {
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    /**
     * Spins an empty loop eight times, then runs pauseRoute's own empty loop. No state changes.
     */
    private void pauseShort() {
        for (int i = 0; i < 8; i++) {}
        pauseRoute();
    }

    private String refreshInterceptorTag() {
        getRouteTag();
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    public String getRouteTag() {
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    private void pauseLong() {
        for (int i = 0; i < 95; i++) {}
    }

    private void pauseMedium() {
        for (int i = 0; i < 76; i++) {}
    }

    public void pauseRoute() {
        for (int i = 0; i < 18; i++) {}
    }
}
