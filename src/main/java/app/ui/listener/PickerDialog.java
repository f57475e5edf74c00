/*
 * Shows the current folder's full path as a non-selectable list header above that folder's sorted
 * entries. show() builds the list and dialog, then lists the starting folder. Taps go through
 * open(), which lists a folder or dismisses and reports a file, and goUp() lists the parent. The
 * fields current and entries hold the shown folder and its rows, and each listing replaces both.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user walk the storage folders and pick one file. Folders open on a tap; back goes to
 * the parent folder and, at the top, closes the dialog.
 */
public class PickerDialog {

    /**
     * Consulted only for files; folders are listed whatever it says, so the user can still walk
     * into them.
     */
    public interface FileFilter {
        boolean accept(File file);
    }

    public interface FileSelectionListener {
        void onFileSelected(String path, File file);
    }

    public interface OnBackListener {
        void onBack(PickerDialog dialog);
    }

    public final Context context;
    public View overlayView;
    public View headerView;
    public ListView itemList;
    public Button leftButton;
    public Button centerButton;
    public Button rightButton;
    public boolean navigationEnabled = true;
    public boolean listFocusedFromBelow = false;
    public PickerDialog backTarget = this;
    /**
     * The default handler moves the picker it is given up one folder through goUp().
     */
    public OnBackListener backListener = new OnBackListener() {
        @Override
        public void onBack(PickerDialog dialog) {
            dialog.goUp();
        }
    };

    /**
     * Top of the walk: goUp() closes the dialog when current equals this folder, even if it has a
     * parent.
     */
    private final File root = Environment.getExternalStorageDirectory();
    private File current = root;
    private FileFilter filter;
    private FileSelectionListener chosenListener;
    /**
     * Row i below the header maps to entries.get(i); list() rebuilds it together with the adapter.
     */
    private final List<File> entries = new ArrayList<>();
    private AlertDialog alertDialog;

    public PickerDialog(Context context) {
        this.context = context;
    }

    /**
     * Read on every listing, so set it before show() for it to shape the first folder. Returns
     * this for chaining.
     */
    public PickerDialog withFilter(FileFilter filter) {
        this.filter = filter;
        return this;
    }

    public PickerDialog withChosenListener(FileSelectionListener listener) {
        this.chosenListener = listener;
        return this;
    }

    public void show() {
        itemList = new ListView(context);
        headerView = new TextView(context);
        itemList.addHeaderView(headerView, null, false);
        // ListView positions count the header, so with one header a tap at position 1 opens
        // entries.get(0).
        itemList.setOnItemClickListener((parent, view, position, id) -> open(entries.get(position - itemList.getHeaderViewsCount())));
        alertDialog = new AlertDialog.Builder(context)
                .setView(itemList)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        alertDialog.setOnKeyListener(new DialogKeyListener(this));
        alertDialog.show();
        // Fetched after show() because the dialog builds its views then; only the negative button
        // was given a label.
        leftButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        centerButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        rightButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Runs last because list() writes into headerView and itemList, which exist only from here
        // on.
        list(current);
    }

    /**
     * A folder is listed in place; a file first dismisses the dialog, then reports its absolute
     * path and the File when a listener is set.
     */
    private void open(File file) {
        if (file.isDirectory()) {
            list(file);
        } else {
            alertDialog.dismiss();
            if (chosenListener != null) chosenListener.onFileSelected(file.getAbsolutePath(), file);
        }
    }

    /**
     * Needs show() to have run, since both branches use the dialog or list. Inside a subfolder of
     * root it lists that subfolder's parent; at root, or at a folder with no parent, it closes the
     * dialog.
     */
    public void goUp() {
        File parent = current.getParentFile();
        if (current.equals(root) || parent == null) {
            alertDialog.dismiss();
        } else {
            list(parent);
        }
    }

    /**
     * Sets current first, then clears and refills entries and the adapter together so rows and
     * entries stay aligned. listFiles() gives null for an unreadable folder, which shows as an
     * empty list.
     */
    private void list(File folder) {
        current = folder;
        entries.clear();
        File[] files = folder.listFiles();
        if (files != null) {
            // Sorts by File's natural order, which compares path strings, so folders and files are
            // mixed in one alphabetical run.
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory() || filter == null || filter.accept(file)) entries.add(file);
            }
        }
        List<String> names = new ArrayList<>();
        // Folder names get a trailing slash, so DCIM shows as "DCIM/"; files show their bare name.
        for (File file : entries) names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        ((TextView) headerView).setText(folder.getAbsolutePath());
        // A new adapter for each listing replaces the previous rows.
        itemList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }
}
