/*
 * Acts as a single FilenameFilter whose id selects which of eight static accept methods in
 * PreloaderFragment and OptimizeGamesFragment decides a name. accept passes the directory and name
 * through unchanged and returns that method's answer.
 */
package com.dranorio.ultdroid;

import java.io.File;
import java.io.FilenameFilter;

public final class DispatchingFilenameFilter implements FilenameFilter {
    public final int id;

    public DispatchingFilenameFilter(int id) {
        this.id = id;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File dir, String name) {
        switch (this.id) {
            case 0:
                return PreloaderFragment.ProcessAllTask.acceptSoFile(dir, name);
            case 1:
                return PreloaderFragment.ProcessAllTask.acceptObbFile(dir, name);
            case 2:
                return PreloaderFragment.ProcessTask.acceptEvictAllSoFile(dir, name);
            case 3:
                return PreloaderFragment.ProcessTask.acceptEvictAllObbFile(dir, name);
            case 4:
                return PreloaderFragment.ProcessTask.acceptSoFile(dir, name);
            case 5:
                return PreloaderFragment.ProcessTask.acceptObbFile(dir, name);
            case 6:
                return OptimizeGamesFragment.acceptSoFile(dir, name);
            // Ids 7 and above, and negatives, fall through to OptimizeGamesFragment.acceptObbFile.
            default:
                return OptimizeGamesFragment.acceptObbFile(dir, name);
        }
    }
}
