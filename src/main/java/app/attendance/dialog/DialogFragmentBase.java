/*
 * Base for dialog fragments whose subclasses supply only a layout id. onCreateView inflates that
 * layout into rootView, onCreateDialog removes the title bar and applies the cancelable flag, and
 * onStart sets the window's gravity, dimming and size from centered and sizeMode. fullScreen is
 * read in onCreate to pick the full-screen theme, so it and the other public fields must be set
 * before the fragment is shown. showIn attaches the dialog through an activity's or a parent
 * fragment's fragment manager, and onDestroyView drops rootView.
 */
package app.attendance.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.galvavan.pakuattendance.R;

public abstract class DialogFragmentBase extends androidx.fragment.app.DialogFragment {

    public enum Width {FILL_WIDTH, WRAP_CONTENT}
    public enum Alignment {CENTER, FULL_SCREEN}

    /**
     * When false, onCreateDialog makes the fragment non-cancelable, so back presses and outside
     * taps do not dismiss it.
     */
    public boolean cancelable = true;
    public View rootView;
    /**
     * Read in onStart; any value other than 1, 2 or 3 keeps the window size that the dialog's
     * theme gives it.
     */
    public int sizeMode;

    /**
     * True centers the window and clears dimming in onStart; false dims the content behind the
     * dialog at half strength.
     */
    public boolean centered;
    /**
     * Only read in onCreate, so changing it after the fragment is created has no effect.
     */
    public boolean fullScreen;


    public DialogFragmentBase() {
        Alignment alignment = Alignment.CENTER;
        Width width = Width.WRAP_CONTENT;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null)
            rootView = null;

    }

    public void setToolbarTitle(int idToolbar, String title) {
        // Only valid after the content view is created; rootView is null before that and after
        // onDestroyView().
        Toolbar toolbar = rootView.findViewById(idToolbar);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // untuk view Dialog
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Style and theme must be set before super.onCreate reads them to build the dialog.
        if (fullScreen) {
            // normal style (0) with the full-screen theme
            int style = 0;
            int theme = 0;
            if (style == 2 || style == 3) {
                theme = android.R.style.Theme_Panel;
            }
            theme = R.style.FullScreenDialogTheme;
            setStyle(style, theme);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is embedded as a plain view instead of shown as a
        // dialog, so in that case the window setup is skipped.
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            // Changes to these attributes take effect only once they are passed back through
            // setAttributes below.
            WindowManager.LayoutParams windowParams = window.getAttributes();
            if (centered) {
                windowParams.gravity = Gravity.CENTER;
                windowParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(windowParams);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
                window.setAttributes(windowParams);
            }

            // sizeMode: 1 = full screen, 2 = fill width, 3 = wrap content
            if (sizeMode == 1)
                dialog.getWindow().setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            else if (sizeMode == 2)
                dialog.getWindow().setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            else if (sizeMode == 3)
                dialog.getWindow().setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature must run before content is added to the dialog, so it is done right
        // after the dialog is built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (!cancelable) {
            // DialogFragment copies its own cancelable setting onto the dialog, which blocks both
            // the back key and outside touches.
            setCancelable(false);
            if (getDialog() != null)
                getDialog().setCancelable(false);

        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view itself;
        // keeping it in rootView lets setToolbarTitle look up the toolbar.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    public abstract int getLayoutId();

    public void showIn(androidx.fragment.app.FragmentActivity activity) {
        // The fragment tag is the host activity's simple class name; shown from a MainActivity,
        // the tag is "MainActivity".
        super.show(activity.getSupportFragmentManager(), activity.getClass().getSimpleName());
    }

    public void showIn(Fragment parentFragment) {
        // Uses the parent fragment's own fragment manager, not its child manager, and tags the
        // dialog with this dialog class's simple name.
        super.show(parentFragment.getParentFragmentManager(), this.getClass().getSimpleName());
    }
}
