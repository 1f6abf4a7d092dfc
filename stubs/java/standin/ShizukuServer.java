/*
 * Stand-in for the Shizuku server, the privileged shell server that runs on the device beside
 * the app (a host this machine lacks). It implements the server side of Shizuku's aidl
 * (IShizukuService, IRemoteProcess) and hands its binder to the real Shizuku client library the
 * way the server does. A permission request is answered as the user allowing it. Each process
 * runs with this machine's /bin/sh, with the device stand-in's commands first on PATH.
 */
package standin;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import moe.shizuku.server.IRemoteProcess;
import moe.shizuku.server.IShizukuApplication;
import moe.shizuku.server.IShizukuService;
import moe.shizuku.server.IShizukuServiceConnection;
import rikka.shizuku.Shizuku;

public class ShizukuServer extends IShizukuService.Stub {
    private static final int VERSION = 13;
    private static final int SHELL_UID = 2000;
    private final Device device;
    private boolean granted;
    private IShizukuApplication application;

    private ShizukuServer(Device device, boolean granted) {
        this.device = device;
        this.granted = granted;
    }

    /** Starts the server for the device and hands its binder to the app's Shizuku client. */
    public static ShizukuServer attach(Device device, boolean granted) {
        ShizukuServer server = new ShizukuServer(device, granted);
        Shizuku.onBinderReceived(server, "com.dranorio.ultdroid");
        return server;
    }

    /** Stops the server: the client hears of it as of a binder that died. */
    public static void stop() throws ReflectiveOperationException {
        Field recipient = Shizuku.class.getDeclaredField("DEATH_RECIPIENT");
        recipient.setAccessible(true);
        ((IBinder.DeathRecipient) recipient.get(null)).binderDied();
    }

    @Override
    public void attachApplication(IShizukuApplication app, Bundle args) throws RemoteException {
        application = app;
        Bundle reply = new Bundle();
        reply.putInt("shizuku:attach-reply-uid", SHELL_UID);
        reply.putInt("shizuku:attach-reply-version", VERSION);
        reply.putInt("shizuku:attach-reply-patch-version", 0);
        reply.putString("shizuku:attach-reply-secontext", getSELinuxContext());
        reply.putBoolean("shizuku:attach-reply-permission-granted", granted);
        reply.putBoolean("shizuku:attach-reply-should-show-request-permission-rationale", false);
        app.bindApplication(reply);
    }

    @Override
    public void requestPermission(int requestCode) throws RemoteException {
        // Grants at once and replies allowed, where the real Shizuku server first asks the user;
        // no request is ever denied here.
        granted = true;
        Bundle reply = new Bundle();
        reply.putBoolean("shizuku:request-permission-reply-allowed", true);
        application.dispatchRequestPermissionResult(requestCode, reply);
    }

    @Override
    public boolean checkSelfPermission() {
        return granted;
    }

    @Override
    public IRemoteProcess newProcess(String[] cmd, String[] env, String dir) throws RemoteException {
        if (!granted) throw new SecurityException("Permission denied");
        try {
            // The env argument is ignored: the process gets this machine's environment with PATH
            // and DEVICE_STATE set by Device.start, where the real server hands env to the new
            // process.
            return new RemoteProcess(device.start(cmd, dir));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public int getVersion() { return VERSION; }
    @Override public int getUid() { return SHELL_UID; }
    /**
     * Reports every permission as granted (0), where the real server checks the permission for its
     * own uid.
     */
    @Override public int checkPermission(String permission) { return 0; }
    @Override public String getSELinuxContext() { return "u:r:shell:s0"; }
    /**
     * Always returns the default, where the real server reads the device's system property.
     */
    @Override public String getSystemProperty(String name, String defaultValue) { return defaultValue; }
    @Override public void setSystemProperty(String name, String value) { }
    @Override public int addUserService(IShizukuServiceConnection conn, Bundle options) { return -1; }
    @Override public int removeUserService(IShizukuServiceConnection conn, Bundle options) { return -1; }
    @Override public boolean shouldShowRequestPermissionRationale() { return false; }
    @Override public void exit() { }
    @Override public void attachUserService(IBinder binder, Bundle options) { }
    @Override public void dispatchPackageChanged(Intent intent) { }
    @Override public boolean isHidden(int uid) { return false; }
    @Override public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) { }
    @Override public int getFlagsForUid(int uid, int mask) { return 0; }
    @Override public void updateFlagsForUid(int uid, int mask, int value) { }

    /**
     * A shell process whose streams cross to the client through named pipes, which block and end
     * as the pipes over binder do (Robolectric's own ParcelFileDescriptor pipes are plain files).
     */
    static class RemoteProcess extends IRemoteProcess.Stub {
        private final Process process;

        RemoteProcess(Process process) {
            this.process = process;
        }

        /** Opens one end of a new named pipe while a thread copies between it and the process. */
        private static ParcelFileDescriptor pipe(InputStream from, OutputStream to, boolean read) {
            try {
                File fifo = File.createTempFile("shizuku", ".fifo");
                fifo.delete();
                if (new ProcessBuilder("mkfifo", fifo.getPath()).start().waitFor() != 0) {
                    throw new IOException("mkfifo failed");
                }
                Thread t = new Thread(() -> {
                    try (InputStream i = from != null ? from : new FileInputStream(fifo);
                         OutputStream o = to != null ? to : new FileOutputStream(fifo)) {
                        fifo.delete();
                        byte[] buf = new byte[8192];
                        for (int n; (n = i.read(buf)) > 0; ) {
                            o.write(buf, 0, n);
                            o.flush();
                        }
                    } catch (IOException ignored) {
                        // the reader or the process went away
                    }
                });
                t.setDaemon(true);
                t.start();
                return ParcelFileDescriptor.open(fifo, read ? ParcelFileDescriptor.MODE_READ_ONLY
                        : ParcelFileDescriptor.MODE_WRITE_ONLY);
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override public ParcelFileDescriptor getOutputStream() { return pipe(null, process.getOutputStream(), false); }
        @Override public ParcelFileDescriptor getInputStream() { return pipe(process.getInputStream(), null, true); }
        @Override public ParcelFileDescriptor getErrorStream() { return pipe(process.getErrorStream(), null, true); }
        @Override public int exitValue() { return process.exitValue(); }
        @Override public boolean alive() { return process.isAlive(); }

        @Override
        public int waitFor() {
            try {
                return process.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return -1;
            }
        }

        @Override
        public boolean waitForTimeout(long timeout, String unit) {
            try {
                return process.waitFor(timeout, TimeUnit.valueOf(unit));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }

        @Override
        public void destroy() {
            // The shell goes first, so it starts none of its remaining commands.
            List<ProcessHandle> children = process.descendants().collect(Collectors.toList());
            process.destroy();
            children.forEach(ProcessHandle::destroy);
        }
    }
}
