/*
 * One public static IBinder slot; any class may read or replace it, unsynchronized.
 */
package binder;

import android.os.IBinder;

/**
 * Shizuku's binder once it has arrived, or null before that. The activity sets it, and
 * ChangeResolutionFragment pings it before sending wm commands.
 */
public class BinderHolder {
    public static IBinder binder;
}
