/*
 * Extracts a zip file into a folder. The constructor only stores the paths and the buffer size;
 * extract does the work. It checks each entry's canonical path, creates folders, and copies file
 * entries through one shared buffer.
 */
package common;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unzips a downloaded map (a world folder's files) into extractDir, a folder under
 * minecraftWorlds. Runs on the calling thread; the map screens call it from their unzip task.
 */
public final class MapInstaller {
    private final String zipPath;
    private final String extractDir;
    /**
     * Size of the copy buffer in KiB.
     */
    private final int bufferKb;

    public MapInstaller(String zipPath, String extractDir, int bufferKb) {
        this.zipPath = zipPath;
        this.extractDir = extractDir;
        this.bufferKb = bufferKb;
    }

    /**
     * Writes every entry of the zip under extractDir, creating folders as needed. An entry whose
     * path leads outside extractDir throws IOException before anything of it is written.
     */
    public void extract() throws IOException {
        File dir = new File(extractDir);
        String base = dir.getCanonicalPath();
        // Math.max keeps the buffer at least 1 KiB: a bufferKb of 0 or less gives 1024 bytes, and
        // 8 gives 8192.
        byte[] buffer = new byte[Math.max(1, bufferKb) * 1024];
        try (ZipFile zip = new ZipFile(zipPath)) {
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();) {
                ZipEntry entry = entries.nextElement();
                File target = new File(dir, entry.getName());
                // Canonical paths resolve ".." and links, so the check below compares where the
                // entry really lands.
                String path = target.getCanonicalPath();
                // For extractDir /w/m, entry "a/b.dat" lands at /w/m/a/b.dat and passes, while
                // "../x" lands at /w/x and throws. Adding the separator also rejects a sibling
                // such as /w/mx. Entries written before a throwing one stay on disk.
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("Zip entry outside target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    makeDirs(target);
                    continue;
                }
                // A zip need not list a folder before its files, so each file's parent folder is
                // created first.
                makeDirs(target.getParentFile());
                // Both streams close after each entry, even when the copy throws, and the ZipFile
                // closes when the loop ends.
                try (InputStream in = new BufferedInputStream(zip.getInputStream(entry));
                     OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
            }
        }
    }

    private static void makeDirs(File f) throws IOException {
        // An existing path is accepted as it is. Otherwise mkdirs must succeed, or the extraction
        // stops with IOException.
        if (!f.exists() && !f.mkdirs()) {
            throw new IOException("Can not create dir " + f);
        }
    }
}
