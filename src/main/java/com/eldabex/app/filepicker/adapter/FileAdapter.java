/*
 * Lists the entries of one directory in an Android ListView, each row showing an icon and a name.
 * loadDirectory builds a fresh list of FileItem rows from optional home and parent entries plus
 * the FileUtil listing, swaps it into items and notifies the view; getView then binds rows from
 * items. The filter, folders-only and hidden-file setters only change fields that the next
 * loadDirectory call reads, so they must be called before loading to take effect. The first
 * non-null path loaded is remembered as the start path for the home entry.
 */
package com.eldabex.app.filepicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldabex.app.R;
import com.eldabex.app.common.util.DrawableUtil;
import com.eldabex.app.common.util.LogUtil;
import com.eldabex.app.common.util.ViewUtil;
import com.eldabex.app.filepicker.model.FileItem;
import com.eldabex.app.filepicker.util.FileUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 文件list适配器
 */
public class FileAdapter extends BaseAdapter {

    /**
     * 用户列表展示条目集合
     */
    private ArrayList<FileItem> items = new ArrayList<>();
    /**
     * filter类型
     */
    private String[] filterExtensions = null;
    /**
     * 起始位置
     */
    private String startPath = null;
    /**
     * 当前位置
     */
    private String currentPath = null;

    private Context context;

    /**
     * 是否只显示文件夹
     */
    private boolean foldersOnly = false;
    /**
     * 是否显示顶部条目
     */
    private boolean showHomeItem = false;
    /**
     * 是否显示上行条目
     */
    private boolean showParentItem = true;
    /**
     * 是否显示隐藏文件
     */
    private boolean showHidden = true;
    /**
     * home图标资源
     */
    private int homeIcon = R.drawable.file_picker_home;
    /**
     * 上行图标资源
     */
    private int upIcon = R.drawable.file_picker_updir;
    /**
     * 文件夹图标资源
     */
    private int folderIcon = R.drawable.file_picker_folder;
    /**
     * 文件图标资源
     */
    private int fileIcon = R.drawable.file_picker_file;

    public FileAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * 根据position获取指定的FileItem
     */
    public FileItem getFileItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1; getItem and
        // getView read the same list.
        return items.get(position);
    }

    /**
     * 获取当前路径
     */
    public String getCurrentPath() {
        return currentPath;
    }

    /**
     * 加载目录
     */
    public void loadDirectory(String path) {
        // A null path only logs an error and leaves items, currentPath and the displayed rows
        // unchanged.
        if (path == null) {
            LogUtil.error("current directory is null");
        } else {
            ArrayList<FileItem> tmpList = new ArrayList<>();
            /**
             * 记录最初的位置
             */
            if (startPath == null) {
                // Set only once, so after loading /sdcard and then /sdcard/Music the home entry
                // still points to /sdcard.
                startPath = path;
            }
            LogUtil.debug("current directory path: " + path);
            currentPath = path;
            if (showHomeItem) {
                FileItem newItem = new FileItem();

                newItem.setDirectory(true);
                newItem.setIconResId(homeIcon);
                // The home entry is labeled .. and always leads back to startPath, whatever the
                // current directory.
                newItem.setName("..");
                newItem.setSize(0L);
                newItem.setPath(startPath);

                tmpList.add(newItem);
            }
            // Add the parent directory entry.
            if (showParentItem && !path.equals("/")) {
                FileItem newItem = new FileItem();

                newItem.setDirectory(true);
                newItem.setIconResId(upIcon);
                newItem.setName("");
                newItem.setSize(0L);
                // File.getParent only trims the last name, so /sdcard/Music gives /sdcard and
                // /sdcard gives /; the entry is skipped at / itself, and a path with no separator
                // yields a null parent.
                newItem.setPath(new File(path).getParent());
                tmpList.add(newItem);
            }
            File[] fileList = null;
            // Four listings are chosen by two settings: no filter uses listFolders or listAll, a
            // filter array uses listFoldersFiltered or listAllFiltered, each switched by
            // foldersOnly.
            if (filterExtensions == null) {
                if (foldersOnly) {
                    fileList = FileUtil.listFolders(currentPath);
                } else {
                    fileList = FileUtil.listAll(currentPath);
                }
            } else if (foldersOnly) {
                fileList = FileUtil.listFoldersFiltered(currentPath, filterExtensions);
            } else {
                fileList = FileUtil.listAllFiltered(
                        currentPath, filterExtensions);
            }
            // Go through the list and create FileItem objects
            if (fileList != null) {
                // When FileUtil returns null, this loop is skipped and only the home and parent
                // entries are shown.
                for (File file : fileList) {
                    // Don't show hidden files unless we have specified we should
                    if (showHidden || !file.getName().startsWith(".")) {
                        // Names starting with a dot are dropped only when showHidden is false; it
                        // is true by default.
                        FileItem newItem = new FileItem();
                        boolean isDir = file.isDirectory();
                        newItem.setDirectory(isDir);
                        if (isDir) {
                            newItem.setIconResId(folderIcon);
                            newItem.setSize(0L);
                        } else {
                            newItem.setIconResId(fileIcon);
                            newItem.setSize(file.length());
                        }
                        newItem.setName(file.getName());
                        newItem.setPath(file.getAbsolutePath());
                        tmpList.add(newItem);
                    }
                }
            }
            // Set the class items to our new list
            items.clear();
            // The new rows are built in tmpList first and swapped in together, so items never
            // holds a half-built listing when notifyDataSetChanged asks the view to redraw.
            items.addAll(tmpList);
            // Alert the GUI that we reloaded the adapter
            this.notifyDataSetChanged();
        }
    }

    /**
     * Like the other setters below, this only changes a field; rows change on the next
     * loadDirectory call.
     */
    public void setFoldersOnly(boolean foldersOnly) {
        this.foldersOnly = foldersOnly;
    }

    public void setFilterExtensions(String[] filterExtensions) {
        this.filterExtensions = filterExtensions;
    }

    public void setShowParentItem(boolean showParentItem) {
        this.showParentItem = showParentItem;
    }

    public void setShowHidden(boolean showHidden) {
        this.showHidden = showHidden;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getFileItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only newly inflated rows get padding, background and a ViewHolder; recycled rows reuse
        // the holder stored in their tag and just rebind icon and name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    android.R.layout.activity_list_item, null);
            convertView.setPadding(convertView.getPaddingLeft(), 5,
                    convertView.getPaddingRight(), 5);
            ViewUtil.setBackground(convertView, DrawableUtil.createColorSelector(Color.WHITE, Color.LTGRAY));
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(android.R.id.icon);
            holder.label = (TextView) convertView.findViewById(android.R.id.text1);
            holder.label.setTextSize(16);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FileItem fileItem = items.get(position);
        holder.icon.setImageResource(fileItem.getIconResId());
        holder.label.setText(fileItem.getName());
        return convertView;
    }

    /**
     * 这个类提供了一个视图中属性查找通过id
     */
    private class ViewHolder {
        ImageView icon;
        TextView label;
    }
}
