/*
 * Launches a command as a remote process through Shizuku. It looks up the client's three-argument
 * newProcess by reflection on every call and returns the process to the caller, who owns it from
 * then on.
 */
package com.dranorio.ultdroid;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import rikka.shizuku.Shizuku;
import rikka.shizuku.ShizukuRemoteProcess;

/**
 * Starts a process in Shizuku's shell. The client's Shizuku.newProcess is private in api 13, so it
 * is reached by reflection, with no environment and no working directory.
 */
public class ShellProcessLauncher {

    public static ShizukuRemoteProcess newProcess(String[] cmd) throws Exception {
        // If the method's name or parameter list differs, this throws NoSuchMethodException before
        // any process starts.
        Method method = Shizuku.class.getDeclaredMethod("newProcess", String[].class, String[].class, String.class);
        method.setAccessible(true);
        try {
            // Failures of the reflective call itself, such as IllegalAccessException, pass out
            // unchanged. Only failures inside newProcess are unwrapped, and a cause that is an
            // Error stays wrapped in the InvocationTargetException.
            return (ShizukuRemoteProcess) method.invoke(null, cmd, null, null);
        } catch (InvocationTargetException e) {
            // Passes on what newProcess itself threw, e.g. the RuntimeException that wraps a
            // RemoteException when the server is gone.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }
}
