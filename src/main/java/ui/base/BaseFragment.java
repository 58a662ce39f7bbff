/*
 * Base for data-bound fragments: subclasses return a layout id from inflateView, which
 * onCreateView inflates with DataBindingUtil into binding and returns as the root view.
 * onDestroyView unbinds it. onCreate calls onInitialize before any view exists, and onViewCreated
 * calls onViewReady once the binding exists. It also keeps the ScreenController from the
 * constructor and offers helpers to stop a Lottie animation and to run a counting number
 * animation.
 */
package ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.mellatix.widget.text.counting.view.CountingTextView;

import screen.ScreenCallbacks;
import screen.ScreenController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 描述 Fragment主类
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment implements ScreenCallbacks {
    /**
     * Null until onCreateView runs; onDestroyView unbinds it but leaves the reference in place.
     */
    public V binding;
    public Bundle savedState;
    /**
     * 标志位
     */
    public boolean enabled = true;

    public BaseFragment(ScreenController presenter) {
        // Stored as given; null is not checked.
        this.presenter = presenter;
    }
    /**
     * 获取布局ID
     *
     * @param inflater           把layout的xml文件实例化那里
     * @param container          当前组件本身
     * @param savedInstanceState 恢复存储器
     * @return 返回布局ID
     */
    public abstract int inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract boolean needsRefresh();

    /**
     * 停止播放Animation动画
     *
     * @param animationView 动画view
     */
    public void stopLottieAnimation(LottieAnimationView animationView) {
        // Cancels only while the view is playing; a null view is ignored.
        if (animationView != null && animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
    }

    /**
     * 数值动画展示
     *
     * @param tv_progressing 动画view
     * @param totalMillis    起始值
     * @param maxValue       最大值
     */
    public void animateProgress(CountingTextView tv_progressing, int totalMillis, int maxValue) {
        // Nothing runs when maxValue is below the start value. For example, start 80 and max 50
        // returns at once, while start 50 and max 80 counts up; equal values still animate.
        if (maxValue < totalMillis) {
            return;
        }
        // Duration is fixed at 4300 ms whatever the span; both listener callbacks do nothing.
        tv_progressing.animateInt(totalMillis, maxValue, 4300L, new CountingTextView.AnimationListener() {
            @Override
            public void onAnimationStart(float value, float delay) {

            }

            @Override
            public void onAnimationEnd(float finalValue) {
            }
        });
    }

    public ScreenController presenter;

    public boolean initialized;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onInitialize runs after the base Fragment onCreate and before onCreateView, so binding
        // is still null at this point.
        onInitialize();
    }

    /**
     * 绑定布局
     *
     * @param inflater           把layout的xml文件实例化那里
     * @param container          当前组件本身
     * @param savedInstanceState 恢复存储器
     * @return 返回view实例
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The id comes from the subclass; attachToParent is false because the fragment manager
        // adds the returned root to container itself.
        int layoutId = inflateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards the case where no binding was ever inflated, such as when onCreateView did not
        // complete.
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after onCreateView has filled binding, so onViewReady can safely use it.
        onViewReady();
    }
}
