/*
 * Holds one row of the file list: whether it is a folder, its icon resource, display name, size,
 * and full path. FilePickerDialog uses the path to open folders and to report picks. Size has a
 * setter but no getter in this class.
 */
package com.eldabex.app.filepicker.model;

/**
 * 文件列表的一个条目
 */
public class FileItem {
    private boolean directory;
    private int iconResId;
    private String name;
    private long size;
    private String path;

    public boolean isDirectory() {
        return directory;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
