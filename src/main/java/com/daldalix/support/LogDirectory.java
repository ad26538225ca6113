/*
 * Keeps per-run log files in a "latest" subdirectory of a root directory. On construction, any
 * existing "latest" is renamed to the next numbered archive name and a fresh one is created;
 * createFile then places files inside it. Each directory step throws IOException when a directory
 * can't be created, isn't a directory or isn't writable.
 */
package com.daldalix.support;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class LogDirectory {

    private static final NumberFormat NUMBER_FORMAT = new DecimalFormat("0000");

    private static final String LATEST_NAME = "latest";
    private final File latestDir;

    public LogDirectory(File pRootDir) throws IOException {
        ensureDirectory(pRootDir);
        latestDir = new File(pRootDir, LATEST_NAME);
        if(latestDir.exists()) {
            archiveLatest(latestDir);
        }
        ensureDirectory(latestDir);
    }

    private void archiveLatest(File pLatest) throws IOException {
        File root = pLatest.getParentFile();
        String name = nextSequenceName(root);
        File target = new File(root, name);
        if(!pLatest.renameTo(target)) {
            throw new IOException("Directory " + pLatest.getAbsolutePath() + " could not be renamed to " + target.getAbsolutePath() + "!");
        }
    }

    private void ensureDirectory(File pDirectory) throws IOException {
        if(!pDirectory.exists() && !pDirectory.mkdirs()) {
            throw new IOException("Could not create directory " + pDirectory.getAbsolutePath() + "!");
        }
        if(!pDirectory.isDirectory()) {
            throw new IOException("Directory " + pDirectory.getAbsolutePath() + " is not a directory!");
        }
        if(!pDirectory.canWrite()) {
            throw new IOException("Can't write to directory " + pDirectory.getAbsolutePath() + "!");
        }
    }

    private String nextSequenceName(File pTarget) {
        // Only entries whose names start with a digit and parse fully as an int count. With
        // "0001", "0007" and "latest" present the result is "0008"; a root with no numbered
        // entries yields "0001".
        int max = 0;
        for(File f : pTarget.listFiles()) {
            String name = f.getName();
            if(name.length() > 0 && Character.isDigit(name.charAt(0))) {
                try {
                    int val = Integer.parseInt(name);
                    if(val > max) {
                        max = val;
                    }
                }
                catch (NumberFormatException ignored) {}
            }
        }
        return NUMBER_FORMAT.format(max + 1);
    }

    public File createFile(String pName) throws IOException {
        File result = new File(latestDir, pName);
        // A file that already exists under this name is returned as it is.
        result.createNewFile();
        return result;
    }
}
