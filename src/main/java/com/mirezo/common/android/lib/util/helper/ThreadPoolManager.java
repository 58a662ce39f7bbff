/*
 * Holds two lazily created, process-wide executors: a single-thread ExecutorService and a
 * ThreadPoolProxy. The proxy builds its ThreadPoolExecutor with 4 core threads, 4 maximum and a
 * 3000 ms keep-alive on its first execute, submit or removeTask. Each executor is created with
 * double-checked locking on a class object, and getThreadPool and the proxy's executor setup both
 * lock on ThreadPoolProxy.class. Nothing here shuts either executor down.
 */
package com.mirezo.common.android.lib.util.helper;

import androidx.annotation.Keep;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Keep
@SuppressWarnings("unused")
public class ThreadPoolManager {

    public static volatile ThreadPoolProxy mPool;
    private static volatile ExecutorService mExecutorService;

    @SuppressWarnings({"UnnecessaryLocalVariable", "DuplicateExpressions"})
    private String getSimpleNameEcho() {
        String twiceName = getDoubledSimpleName();
        String selfName = this.getClass().getSimpleName();
        if (selfName.isEmpty()) {
            return selfName;
        }
        return selfName + selfName;
    }

    public String getTwiceSimpleName() {
        String twiceName = getDoubledClassName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String getDoubledSimpleName() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String getDoubledClassName() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * 单线程池
     */
    public static ExecutorService getSingleThread() {
        // The volatile field plus a second null check inside the lock ensure that only one
        // executor is created when threads race.
        if (mExecutorService == null) {
            synchronized (ExecutorService.class) {
                if (mExecutorService == null) {
                    mExecutorService = Executors.newSingleThreadExecutor();
                }
            }
        }
        return mExecutorService;
    }

    /**
     * 初始化线程池
     */
    public static ThreadPoolProxy getThreadPool() {
        if (mPool == null) {
            synchronized (ThreadPoolProxy.class) {
                // Arguments are core size, maximum size and keep-alive in milliseconds; the proxy
                // only stores them.
                if (mPool == null) {
                    // 核心池数目，最大池数目，休息时间
                    mPool = new ThreadPoolProxy(4, 4, 3000);
                }
            }
        }
        return mPool;
    }

    public void idleWait() {
        int i = 0;
        while (i < 90) {
            i++;
        }
    }

    public void idleWaitLong() {
        int idx = 0;
        while (idx < 36) {
            idx++;
        }
    }

    /**
     * Stores pool settings and builds the ThreadPoolExecutor from them on first use; changing the
     * public fields afterwards does not affect an executor already built.
     */
    @Keep
    @SuppressWarnings({"unused", "UnnecessaryLocalVariable"})
    public static class ThreadPoolProxy {

        // 核心线程池的数量，同时能够执行的线程数量
        public int mCorePoolSize;
        // 最大线程池数量
        public int mMaximumPoolSize;
        // 存活时间
        public long mKeepAliveTime;

        public ThreadPoolExecutor mExecutor;

        public ThreadPoolProxy(int mCorePoolSize, int mMaximumPoolSize, long mKeepAliveTime) {
            this.mCorePoolSize = mCorePoolSize;
            this.mMaximumPoolSize = mMaximumPoolSize;
            this.mKeepAliveTime = mKeepAliveTime;

        }

        /**
         * 初始化ThreadPoolExecutor
         */
        private ThreadPoolExecutor initThreadPoolExecutor() {

            // 双重检查加锁,只有在第一次实例化的时候才启用同步机制,提高了性能
            if (mExecutor == null) {
                synchronized (ThreadPoolProxy.class) {
                    if (mExecutor == null) {
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        // 无界阻塞队列
                        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
                        ThreadFactory threadFactory = Executors.defaultThreadFactory();
                        // With an unbounded LinkedBlockingQueue the queue never fills, so the pool
                        // never grows past mCorePoolSize, and AbortPolicy throws
                        // RejectedExecutionException only once the executor is shut down.
                        RejectedExecutionHandler handler = new ThreadPoolExecutor.AbortPolicy();
                        // Keep-alive applies only to threads above the core size, which never
                        // exist here, and core threads do not time out because
                        // allowCoreThreadTimeOut is not enabled.
                        mExecutor = new ThreadPoolExecutor(
                                mCorePoolSize, // 核心池数量
                                mMaximumPoolSize, // 最大线程数量
                                mKeepAliveTime, // 休息时间
                                unit, // 休息时间单位
                                workQueue, // 线程队列
                                threadFactory, // 线程工厂
                                handler // 拒绝策略
                        );
                    }
                }
            }
            return mExecutor;
        }

        /**
         * 执行任务
         */
        public void execute(Runnable task) {
            // 初始化
            initThreadPoolExecutor();
            // Exceptions thrown by the task reach the worker thread's uncaught-exception handler,
            // unlike submit, where they are captured in the Future.
            mExecutor.execute(task);
        }

        /**
         * 提交任务
         */
        public Future<?> submit(Runnable task) {
            initThreadPoolExecutor();
            // The returned Future's get rethrows a task failure wrapped in ExecutionException.
            return mExecutor.submit(task);
        }

        /**
         * 从线程池中移除任务
         */
        public void removeTask(Runnable task) {
            initThreadPoolExecutor();
            // Removes only a task still waiting in the queue, and a running one is unaffected.
            // Tasks passed to submit are queued inside a wrapping FutureTask, so passing the
            // original Runnable finds nothing.
            mExecutor.remove(task);
        }
    }

}
