package callback;

import java.util.List;

import model.FileRecord;

public interface ScanCallbacks {
    /** Hears the results of a junk scan (or of a deletion) for the type it registered for. */
    interface ScanObserver {
        void onScanResult(int type, List<FileRecord> files, long totalSize);

        void onScanFinished();
    }
}
