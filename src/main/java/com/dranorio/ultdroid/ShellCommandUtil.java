/*
 * Runs one shell command through ShellProcessLauncher and returns its standard output as a single
 * string, or a message on failure, instead of throwing. runCommand starts a reader thread given
 * the output builder and the process, waits for the exit code, then joins the reader before using
 * the builder, and destroys the process in every case.
 */
package com.dranorio.ultdroid;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import rikka.shizuku.ShizukuRemoteProcess;
import com.dranorio.ultdroid.ShellProcessLauncher;

public class ShellCommandUtil {

    /**
     * Appends a newline after each line, so output "a" with or without a trailing newline becomes
     * "a\n"; stderr is not read here.
     */
    private static String readProcessOutput(Process process) throws IOException {
        StringBuilder output = new StringBuilder();
        try (BufferedReader stdInput = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = stdInput.readLine()) != null) {
                output.append(line).append("\n");
            }
        }
        return output.toString();
    }
    public static String runCommand(String command) {
        StringBuilder output = new StringBuilder();
        ShizukuRemoteProcess process = null;
        try {
            process = ShellProcessLauncher.newProcess(new String[]{"sh", "-c", command});
            Thread readerThread = new Thread(new DispatchingTaskRunnable(7, output, process));
            readerThread.start();
            int exitCode = process.waitFor();
            readerThread.join();  // Ensure reader thread has finished reading output
            // Any output already read is dropped; the caller gets only this text.
            if (exitCode != 0) {
                return "Command failed with exit code: " + exitCode;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();  // Restore interrupted status
            return "Thread interrupted: " + e.getMessage();
        } catch (Exception e) {
            return "Error: " + e.getMessage();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return output.toString();
    }

    /**
     * IOException becomes text in the builder; any other exception is rethrown unchecked.
     */
    public static void appendProcessOutput(StringBuilder output, ShizukuRemoteProcess process) {
        try {
            output.append(readProcessOutput(process));
        } catch (IOException e) {
            output.append("Error reading process output: ").append(e.getMessage());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
