/*
 * Builds an AlertDialog around a ListView backed by FileAdapter and reports the chosen path
 * through FilePickedListener. Configure it with the setters and a root path, then call show().
 * show() creates the dialog, loads the root directory, and keeps the title in step with the
 * adapter's current path while the user moves between folders. Tapping a folder always opens it;
 * tapping a file picks it only in file mode.
 */
package com.eldabex.app.filepicker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldabex.app.R;
import com.eldabex.app.filepicker.adapter.FileAdapter;
import com.eldabex.app.filepicker.model.FileItem;

/**
 * 文件选择对话框。mode 1 选择文件（点文件即选中），其余选择文件夹（确定选当前目录）。
 * "无"按钮以空路径回调，表示不选。
 */
public class FilePickerDialog {

    private Activity activity;
    /**
     * True only for mode 1. Any other mode also makes the adapter list folders only.
     */
    private boolean pickFile;
    private FileAdapter adapter;
    /**
     * Null until useDefaultRootPath or setRootPath runs. show() passes it unchanged to both the
     * initial title and loadDirectory.
     */
    private String rootPath;
    private FilePickedListener listener;
    /**
     * Null until show() runs, and replaced on each later show().
     */
    private AlertDialog dialog;

    public FilePickerDialog(Activity activity, int mode) {
        this.activity = activity;
        this.pickFile = mode == 1;
        adapter = new FileAdapter(activity);
        adapter.setFoldersOnly(!pickFile);
    }

    public void setShowHidden(boolean showHidden) {
        adapter.setShowHidden(showHidden);
    }

    public void setShowUpDir(boolean showUpDir) {
        adapter.setShowParentItem(showUpDir);
    }

    public void useDefaultRootPath() {
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public void setRootPath(String path) {
        rootPath = path;
    }

    public void setFilePickedListener(FilePickedListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no listener is set.
     */
    private void picked(String path) {
        if (listener != null) {
            listener.onFilePicked(path);
        }
    }

    /**
     * The title is taken from the adapter rather than from path, so it shows the directory the
     * adapter actually opened. The null check matters only for a call made before show() creates
     * the dialog.
     */
    private void loadDirectory(String path) {
        adapter.loadDirectory(path);
        if (dialog != null) {
            dialog.setTitle(adapter.getCurrentPath());
        }
    }

    public void show() {
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileItem item = adapter.getFileItem(position);
                if (item.isDirectory()) {
                    loadDirectory(item.getPath());
                } else if (pickFile) {
                    // The dialog is dismissed before the listener runs, so the listener can open
                    // other UI without this dialog on top.
                    dialog.dismiss();
                    picked(item.getPath());
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(rootPath)
                .setView(listView)
                .setNegativeButton(android.R.string.cancel, null)
                .setNeutralButton(R.string.has_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // An empty string means the user chose "none". Cancel calls nothing at
                        // all, so the listener can tell the two apart.
                        picked("");
                    }
                });
        // Only folder mode gets an OK button, and it picks whichever directory is currently
        // listed.
        if (!pickFile) {
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    picked(adapter.getCurrentPath());
                }
            });
        }
        // The dialog is created before the first load so loadDirectory can replace the builder's
        // initial title with the adapter's path.
        dialog = builder.create();
        loadDirectory(rootPath);
        dialog.show();
    }

    public interface FilePickedListener {
        void onFilePicked(String path);
    }
}
