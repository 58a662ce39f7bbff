/*
 * Runs one background junk scan per scan type, stores the files it finds as database records, and
 * passes results to observers registered per type. startScan resets the shared state and starts an
 * io-thread Observable for each entry of SCAN_TYPES. Each one delivers its result on the main
 * thread, where observers are notified through the thread pool and the type is marked as scanned.
 * A synchronized counter lets only the type that finishes last trigger the end-of-scan broadcast,
 * which calls onScanFinished on every observer and empties every list. The deletion paths remove
 * files from disk and their records from the database.
 */
package com.lorvono.app.module.junk.scan;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.common.constants.ScanTypes;
import com.mirezo.common.android.lib.util.helper.ThreadPoolManager;
import com.mirezo.base.lib.storage.file.util.FileScanUtils;
import com.host.application.core.main.AppContext;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import config.JunkDirectories;

import callback.ScanCallbacks;

import model.FileRecord;

public class CleanManager implements ScanTypes {
    private static final String TAG = "c";
    public static final long SCAN_TIMEOUT_MS = 5000L;
    /**
     * Observer lists keyed by scan type, shared by every instance. Null entries are pruned
     * whenever a result is delivered, and dispatchScanEnd empties every list, so observers must
     * register again for the next scan.
     */
    public static  SparseArray<List<ScanCallbacks.ScanObserver>> fileObserverMap = new SparseArray<>();
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * partly built object.
     */
    private volatile static CleanManager instance;

    /**
     * Returns the simple class name written twice, e.g. "CleanManagerCleanManager"; an empty name
     * comes back empty.
     */
    private String buildDoubledName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getDoubledClassName() {
        getDoubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getDoubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Types whose scan result has reached the main thread in the current run; cleared by startScan
     * and read by registerObserver to decide whether to replay stored records.
     */
    private SparseBooleanArray scannedTypes = new SparseBooleanArray();
    /**
     * Set by startScan; until then registerObserver ignores every registration.
     */
    private boolean started = false;
    /**
     * Number of per-type scans that have finished since the last startScan, compared against
     * SCAN_TYPES.length.
     */
    private int finishedCount = 0;

    /**
     * Lets IdsObservable.subscribe, which declares no checked exceptions, call the throwing
     * deleteFilesByIds; rethrow passes the original throwable up unchanged, so the Observable
     * reports it through onError.
     */
    public static void deleteByIds(Integer[] ids, ObservableEmitter emitter) {
        try {
            deleteFilesByIds(ids, emitter);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The observer callback runs on a thread-pool thread, not on the thread that delivered the
     * result.
     */
    public static void notifyObserver(ScanCallbacks.ScanObserver observer, CleanResult result) {
        notifyObserverAsync(observer, result);
    }

    public static SparseBooleanArray getScannedTypes(CleanManager manager) {
        return manager.scannedTypes;
    }

    public static void notifyScanEnd() {
        dispatchScanEnd();
    }

    public static int getFinishedCount(CleanManager manager) {
        return manager.finishedCount;
    }

    /**
     * Static synchronized, so it locks on CleanManager.class while the per-type io threads
     * increment together. The pre-increment returns the new value, e.g. with four types the fourth
     * scan to finish gets 4.
     */
    public static synchronized int incrementFinishedCount(CleanManager manager) {
        return ++manager.finishedCount;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Sends onScanFinished to every registered observer and removes it. The index is stepped back
     * after each removal so the next entry, which has shifted into slot j, is not skipped; null
     * entries are dropped the same way.
     */
    private static void dispatchScanEnd() {
        for (int i = 0; i < fileObserverMap.size(); i++) {
            List<ScanCallbacks.ScanObserver> list = fileObserverMap.valueAt(i);
            if (list != null) {
                for (int j = 0; j < list.size(); j++) {
                    ScanCallbacks.ScanObserver observer = list.get(j);
                    if (observer != null) {
                        observer.onScanFinished();
                        list.remove(observer);
                        j--;
                    } else {
                        list.remove(null);
                        j--;
                    }
                }
            }
        }
        Log.e(TAG, "Scan data end------------------");
    }

    /**
     * Lazy singleton using double-checked locking on the class object.
     */
    public static CleanManager getInstance() {
        if (instance == null) {
            synchronized (CleanManager.class) {
                if (instance == null) {
                    instance = new CleanManager();
                }
            }
        }
        return instance;
    }

    /**
     * ids must hold at least five entries, which are passed in order to queryRecords. The matching
     * files are deleted from disk, and the record list is emitted so the subscriber can remove the
     * database rows.
     */
    private static void deleteFilesByIds(Integer[] ids, ObservableEmitter emitter) throws Throwable {
        List<FileRecord> list = new ArrayList<>();
        list.addAll(AppContext.getInstance().getAppDatabase().fileRecordDao().queryRecords(
                ids[0], ids[1], ids[2], ids[3], ids[4]
        ));
        for (FileRecord info : list) {
            FileScanUtils.deleteFile(info.getPath());
        }
        emitter.onNext(list);
        emitter.onComplete();
    }

    /**
     * Reads type, files and totalSize from the result, so later changes to the same CleanResult
     * object could show up in the callback.
     */
    private static void notifyObserverAsync(ScanCallbacks.ScanObserver observer, CleanResult result) {
        ThreadPoolManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                observer.onScanResult(result.type, result.files, result.getTotalSize());
            }
        });
    }

    public void pauseBriefly() {
        for (int i = 0; i < 32; i++) {
        }
    }

    /**
     * 删除数据，并且删除所有的相关数据
     */
    public void deleteFiles(final List<FileRecord> files, final int type) {
        deleteFilesAndRefresh(files, null, type);
    }

    public void idleWait() {
        for (int i = 0; i < 57; i++) {
        }
    }

    /**
     * Deletes the files of `files` from disk on an io thread. It then removes the records of both
     * lists and any other record sharing a path with `files` in one transaction, and reloads the
     * type's remaining records for its observers. Only `files` is deleted from disk; entries of
     * otherFiles1 lose only their database records.
     */
    public void deleteFilesAndRefresh(final List<FileRecord> files, List<FileRecord> otherFiles1, final int type) {
        Observable.create(new ObservableOnSubscribe<CleanResult>() {
            @Override
            public void subscribe(@androidx.annotation.NonNull ObservableEmitter<CleanResult> emitter) throws Throwable {
                // 删除数据
                for (FileRecord info : files) {
                    FileScanUtils.deleteFile(info.getPath());
                }
                // The copy is taken before otherFiles1 is appended, so the path-based cleanup
                // below covers only the files deleted from disk.
                final List<FileRecord> backup = new ArrayList<>();
                backup.addAll(files);
                // 添加所有要清理的文件
                if (otherFiles1 != null && otherFiles1.size() > 0) {
                    // Appends to the caller's own list, so the caller sees otherFiles1 added to
                    // `files` afterwards.
                    files.addAll(otherFiles1);
                }
                AppContext.getInstance().getAppDatabase().runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        AppContext.getInstance().getAppDatabase().fileRecordDao().deleteRecords(files);

                        // Also removes records stored for the same path under another type, so a
                        // deleted file is not listed elsewhere.
                        for (FileRecord info : backup) {
                            List<FileRecord> list = AppContext.getInstance().getAppDatabase().fileRecordDao().queryByPath(info.getPath());
                            if (list != null && list.size() > 0) {
                                AppContext.getInstance().getAppDatabase().fileRecordDao().deleteRecords(list);
                            }
                        }
                    }
                });

                // 重新获取最新扫描到的信息
                List<FileRecord> results = AppContext.getInstance().getAppDatabase().fileRecordDao().queryByType(type);
                // totalSize is never set here, so observers receive 0 as the size together with
                // the refreshed list.
                emitter.onNext(new CleanResult(type, results, null));
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CleanResult>() {
            @Override
            public void onSubscribe(@androidx.annotation.NonNull Disposable d) {
                Log.i("CleanManager", "onSubscribe...");
            }

            @Override
            public void onNext(@androidx.annotation.NonNull CleanResult result) {
                Log.i("CleanManager", "onNext..." + result.files.size());

                // Although onNext already runs on the main thread, the post defers the
                // notification loop to a later main-looper turn.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        List<ScanCallbacks.ScanObserver> list = fileObserverMap.get(result.type);
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                ScanCallbacks.ScanObserver observer = list.get(i);
                                Log.e("CleanManager", "fileObserverList.size()..." + (observer != null));
                                if (observer != null) {
                                    notifyObserver(observer, result);
                                } else {
                                    // Removing the null shifts later entries down, so the index is
                                    // stepped back to check the same slot again.
                                    list.remove(null);
                                    i--;
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable e) {
                Log.i("CleanManager", "onError...");
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                Log.i("CleanManager", "onComplete...");
            }
        });
    }

    /**
     * IdsObservable deletes the matching files on an io thread; the records are removed here on
     * the main thread once the list arrives.
     */
    public void removeRecordsByIds(Integer[] ids) {
        Observable.create(new IdsObservable(ids)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<FileRecord>>() {
            @Override
            public void onSubscribe(@androidx.annotation.NonNull Disposable d) {
            }

            // Removes the records whose files were just deleted and logs how many there were.
            @Override
            public void onNext(@androidx.annotation.NonNull List<FileRecord> items) {
                // 从数据库内删除数据记录
                AppContext.getInstance().getAppDatabase().fileRecordDao().deleteRecords(items);
                Log.e(TAG, "已删除：" + items.size());
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable e) {
                Log.e(TAG, "已删除：" + e.getMessage());
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "已删除：完成");
            }
        });
    }

    /**
     * Empties the type's list but leaves it in the map, so a later registerObserver reuses it.
     */
    public void clearObservers(int type) {
        List<ScanCallbacks.ScanObserver> observers = fileObserverMap.get(type);
        if (observers != null) {
            observers.clear();
        }
    }

    /**
     * 开始扫描
     */
    public void startScan() {
        // Resets the shared scan state before any per-type scan starts, so counts and flags from
        // an earlier run do not leak into this one.
        started = true;
        scannedTypes.clear();
        finishedCount = 0;
        // Each type gets its own Observable, so the types scan in parallel on io threads and
        // report independently.
        for (final int type : ScanTypes.SCAN_TYPES) {
            Observable.create(new ObservableOnSubscribe<CleanResult>() {
                @Override
                public void subscribe(@androidx.annotation.NonNull ObservableEmitter<CleanResult> emitter) throws Throwable {
                    long startTime = System.currentTimeMillis();
                    List<FileRecord> list = new ArrayList<>();
                    long size = 0;
                    try {
                        // Types 21 to 23 walk the whole external storage root, type 2 reads app
                        // data, and type 24 walks each listed directory. Any other type leaves the
                        // list empty with size 0, and an exception keeps whatever was gathered
                        // before it.
                        switch (type) {
                            case 21:
                            case 22:
                            case 23:
                                // 从根目录开始扫描
                                size = FileScanUtils.getRubbishData(Environment.getExternalStorageDirectory(), list, type, startTime, true, 0, 0L);
                                break;
                            case 2:
                                size = FileScanUtils.getAppDataFile(list, type, startTime, true, fileObserverMap);
                                break;
                            case 24:
                                // The second element of each pair is appended to the storage root
                                // path; missing directories are skipped, and the sizes are summed
                                // across directories.
                                for (Pair parentName : JunkDirectories.PATHS) {
                                    File parentFile = new File(Environment.getExternalStorageDirectory() + (String) parentName.second);
                                    if (!parentFile.exists()) {
                                        continue;
                                    }
                                    size += FileScanUtils.getRubbishData(parentFile, list, type, startTime, true, 2, 0L);
                                }
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 将扫描到的文件添加到文件数据库内
                    if (!list.isEmpty()) {
                        // Replaces this type's records from earlier runs (those older than
                        // startTime) with the new ones. A scan that finds nothing leaves the old
                        // records in place.
                        AppContext.getInstance().getAppDatabase().fileRecordDao().deleteBefore(type, startTime);
                        AppContext.getInstance().getAppDatabase().fileRecordDao().insertRecords(list);
                    }
                    CleanResult result = new CleanResult(type, list, null);
                    Log.e("CleanManager", type + ", setTotalSize " + size);
                    result.setTotalSize(size);
                    emitter.onNext(result);

                    // Only the type that finishes last calls onComplete. The others never
                    // complete, so notifyScanEnd runs once per scan. The counter is shared by all
                    // per-type scans, so each type takes the count its own increment gave.
                    if (incrementFinishedCount(CleanManager.this) == SCAN_TYPES.length) {
                        emitter.onComplete();
                    }
                }
            }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CleanResult>() {
                @Override
                public void onSubscribe(@androidx.annotation.NonNull Disposable d) {
                    Log.e("CleanManager", "onSubscribe...");
                }

                @Override
                public void onNext(@androidx.annotation.NonNull CleanResult items) {
                    // Notifies every observer of the type, then marks the type as scanned. An
                    // observer that registers before the mark is set gets only this live delivery,
                    // not a replay.
                    List<ScanCallbacks.ScanObserver> list = fileObserverMap.get(items.type);
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            ScanCallbacks.ScanObserver observer = list.get(i);
                            if (observer != null) {
                                notifyObserver(observer, items);
                            } else {
                                list.remove(null);
                                i--;
                            }
                        }
                    }

                    getScannedTypes(CleanManager.this).append(items.type, true);
                }

                @Override
                public void onError(@androidx.annotation.NonNull Throwable e) {
                    List<FileRecord> values = new ArrayList<>();
                    Log.e("CleanManager", "onError...");
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                    Log.e("CleanManager", "onComplete...");
                    // Reached once per startScan, only through the last-finishing type's emitter.
                    notifyScanEnd();
                }
            });
        }
    }

    /**
     * Returns false for any type not marked in the current run, including unknown types.
     */
    public boolean isTypeScanned(int type) {
        return scannedTypes.get(type);
    }

    /**
     * Registrations made before startScan are dropped. The observer stays in the list, so it also
     * receives later live results and the end-of-scan call.
     */
    public void registerObserver(final int type, final ScanCallbacks.ScanObserver observer) {
        if (started) {
            List<ScanCallbacks.ScanObserver> list = fileObserverMap.get(type);
            if (list == null) {
                list = new ArrayList<>();
                fileObserverMap.append(type, list);
            }
            list.add(observer);

            // 判断如果此类型已扫描到数据，直接获取数据，通知回当前观察者
            if (scannedTypes.get(type)) {
                Log.e("CleanManager", "sInitArray...." + type);
                // The stored records are queried on the calling thread, then delivered with size 0
                // and an immediate onScanFinished on a pool thread.
                final List<FileRecord> records = AppContext.getInstance().getAppDatabase().fileRecordDao().queryByType(type);
                ThreadPoolManager.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        observer.onScanResult(type, records, 0L);
                        observer.onScanFinished();
                    }
                });
            }
        }
    }

    public void pauseAfterScan() {
        for (int i = 0; i < 86; i++) {
        }
    }

    // 不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no checked exception has to be
        // declared. The cast is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }

}
