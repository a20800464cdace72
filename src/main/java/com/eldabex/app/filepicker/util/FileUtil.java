/*
 * The four public methods choose combinations of folders-only mode and an extension filter, and
 * all delegate to list.
 */
package com.eldabex.app.filepicker.util;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/**
 * 列出目录内容：文件夹在前，再按名称排序；无法读取时返回null
 */
public class FileUtil {

    public static File[] listAll(String path) {
        return list(path, false, null);
    }

    public static File[] listFolders(String path) {
        return list(path, true, null);
    }

    public static File[] listAllFiltered(String path, String[] extensions) {
        return list(path, false, extensions);
    }

    public static File[] listFoldersFiltered(String path, String[] extensions) {
        return list(path, true, extensions);
    }

    /**
     * 扩展名只过滤文件，文件夹总是保留
     */
    private static File[] list(String path, final boolean foldersOnly, final String[] extensions) {
        // Folders always pass the filter, so the user can keep navigating even when an extension
        // filter is active.
        File[] files = new File(path).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                if (file.isDirectory()) return true;
                // In folders-only mode, files are dropped before the extension check, so
                // extensions have no effect there.
                if (foldersOnly) return false;
                if (extensions == null) return true;
                // Both sides are lowered with Locale.US, so SONG.MP3 matches .mp3 and the device
                // locale cannot change how letters are cased.
                String name = file.getName().toLowerCase(Locale.US);
                for (String ext : extensions) {
                    if (name.endsWith(ext.toLowerCase(Locale.US))) return true;
                }
                return false;
            }
        });
        // listFiles returns null when the path is not a readable directory, and that null is
        // returned to the caller unchanged.
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // Directories sort before files. Within each group, names compare
                    // case-insensitively, so "b" comes after "A".
                    if (a.isDirectory() != b.isDirectory()) return a.isDirectory() ? -1 : 1;
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
        }
        return files;
    }
}
