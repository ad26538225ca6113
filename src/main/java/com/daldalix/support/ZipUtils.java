/*
 * File helpers around java.util.zip. unzip writes each file entry of a stream under an output
 * directory, rejecting entries whose canonical path leaves it; zip writes a file or a whole
 * directory tree into one archive. The class also deletes trees recursively, takes the last
 * segment of slash-separated paths and reads a raw Android resource into a string.
 */
package com.daldalix.support;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.io.ByteStreams;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    private static final int BUFFER_SIZE = 1024;

    private static final int LARGE_BUFFER_SIZE = 2048;

    public static boolean deleteRecursively(final File file) {
        // Children are deleted depth-first. The first failure, or a directory whose listing
        // returns null, stops the walk and returns false, leaving whatever was not yet deleted.
        if (file.isDirectory()) {
            final File[] files = file.listFiles();
            if (files == null) {
                return false;
            }
            for (final File child : files) {
                if (!deleteRecursively(child)) {
                    return false;
                }
            }
        }

        return file.delete();
    }

    public static String lastPathSegment(String pPath) {
        // String.split drops trailing empty parts, so "/" gives no segments and returns "", while
        // "/a/b/c.txt" gives "c.txt".
        String[] pathSegments = pPath.split("/");
        if (pathSegments.length == 0) {
            return "";
        }
        return pathSegments[pathSegments.length - 1];
    }

    public static String readRawResource(int pResourceId, Context pContext)
        throws java.io.IOException {
        final InputStream is = pContext.getResources().openRawResource(pResourceId);
        // The bytes are decoded with the platform's default charset.
        return new String(ByteStreams.toByteArray(is));
    }

    public static int unzip(final InputStream pInput, final File pOutput)
        throws java.io.IOException {
        int count = 0;
        final ZipInputStream input = new ZipInputStream(new BufferedInputStream(pInput));
        byte[] buffer = new byte[BUFFER_SIZE];

        // The count covers file entries only; directory entries create directories but are not
        // counted.
        for (ZipEntry entry = input.getNextEntry(); entry != null; entry = input.getNextEntry()) {
            final String filename = entry.getName();
            if (entry.isDirectory()) {
                File dir = resolveEntry(pOutput, filename);
                dir.mkdirs();
            }
            else {
                File targetFile = resolveEntry(pOutput, filename);
                final FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
                int n;
                // Each file entry is copied until read returns -1, which marks the end of that
                // entry, not of the archive.
                while ((n = input.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, n);
                }
                fileOutputStream.close();
                input.closeEntry();
                count++;
            }
        }
        input.close();
        return count;
    }

    /**
     * Compares canonical paths, so ".." parts and existing symbolic links are resolved first. An
     * entry such as "../x" under "/out" resolves outside it and throws IOException.
     */
    private static File resolveEntry(final File pBase, final String pName) throws IOException {
        final File target = new File(pBase, pName);
        final String basePath = pBase.getCanonicalPath();
        final String targetPath = target.getCanonicalPath();
        // The trailing separator keeps a sibling like "/out2/a" from passing as inside "/out". The
        // base itself is accepted.
        final String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry " + pName + " is outside of " + basePath + "!");
        }
        return target;
    }

    public static void zip(@NonNull final File input, @NonNull final File target)
        throws IOException {

        FileOutputStream dest = new FileOutputStream(target);
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));
        if (!input.isDirectory()) {
            byte data[] = new byte[LARGE_BUFFER_SIZE];
            FileInputStream fi = new FileInputStream(input);
            BufferedInputStream origin = new BufferedInputStream(fi, LARGE_BUFFER_SIZE);
            // A single file becomes one entry named after the file alone, carrying the file's
            // modification time.
            ZipEntry entry = new ZipEntry(lastPathSegment(input.getAbsolutePath()));
            entry.setTime(input.lastModified());
            out.putNextEntry(entry);
            int count;
            while ((count = origin.read(data, 0, LARGE_BUFFER_SIZE)) != -1) {
                out.write(data, 0, count);
            }
            origin.close();
        }
        else {
            // Entry names are cut after the parent's path length, so zipping "/data/logs" stores
            // "/data/logs/a.txt" as "/logs/a.txt", with the directory name as the first segment.
            addDirectory(out, input, input.getParent().length());
        }

        out.close();
    }

    private static void addDirectory(ZipOutputStream out, final File input, final int baseDirPathLen)
        throws IOException {
        // Only files get entries. Subdirectories are walked with the same base length, so empty
        // directories don't appear in the archive.
        for (File file : input.listFiles()) {
            if (!file.isDirectory()) {
                byte data[] = new byte[LARGE_BUFFER_SIZE];

                // Get the relative path of the file, to add to the zip
                String pathName = file.getPath();
                String relativeEntryName = pathName.substring(baseDirPathLen);

                FileInputStream fi = new FileInputStream(pathName);
                BufferedInputStream origin = new BufferedInputStream(fi, LARGE_BUFFER_SIZE);
                ZipEntry entry = new ZipEntry(relativeEntryName);
                entry.setTime(file.lastModified());
                out.putNextEntry(entry);
                int count;

                while ((count = origin.read(data, 0, LARGE_BUFFER_SIZE)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }
            else {
                addDirectory(out, file, baseDirPathLen);
            }

        }
    }
}
