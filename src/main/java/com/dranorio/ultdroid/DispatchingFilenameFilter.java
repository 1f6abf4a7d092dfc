package com.dranorio.ultdroid;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Routes accept calls to one of eight static filters, chosen by id. The directory and name are
 * passed through unchanged, and the result is returned as is.
 */
public final class DispatchingFilenameFilter implements FilenameFilter {
    public final int id;

    public DispatchingFilenameFilter(int id) {
        this.id = id;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.id) {
            case 0:
                return PreloaderFragment.ProcessAllTask.acceptFile(file, str);
            case 1:
                return PreloaderFragment.ProcessAllTask.acceptEntry(file, str);
            case 2:
                return PreloaderFragment.ProcessTask.acceptFile(file, str);
            case 3:
                return PreloaderFragment.ProcessTask.acceptEntry(file, str);
            case 4:
                return PreloaderFragment.ProcessTask.acceptName(file, str);
            case 5:
                return PreloaderFragment.ProcessTask.acceptPath(file, str);
            case 6:
                return OptimizeGamesFragment.acceptSoFile(file, str);
            // Ids 7 and above, and any negative id, fall through to this filter.
            default:
                return OptimizeGamesFragment.acceptObbFile(file, str);
        }
    }
}
