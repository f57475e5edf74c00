/*
 * Dialog key listener that reads and changes the focus state of its PickerDialog owner. Only
 * key-down events are acted on. Back or Escape first hides a visible overlay and otherwise calls
 * the owner's backListener with backTarget. When navigationEnabled is set, Up from the buttons or
 * header moves focus into itemList and sets listFocusedFromBelow. With the list focused, Down uses
 * that flag to return focus below the list, Left goes back and Right clicks the selected row.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;

// Handles back and D-pad keys to move focus between the list, header and buttons of the picker
public class DialogKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Weak so this listener does not keep the owner alive; every handler calls get() and assumes
     * the owner still exists.
     */
    public WeakReference<PickerDialog> ownerRef;

    public DialogKeyListener(PickerDialog owner) {
        ownerRef = new WeakReference<PickerDialog>(owner);
    }

    @Override
    public void finalize() throws Throwable {
        ownerRef.clear();
        ownerRef = null;
        super.finalize();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so each press acts once; key-up events return false and get
        // the dialog's default handling.
        if(event.getAction()!= KeyEvent.ACTION_DOWN)
            return false;

        if (keyCode == KeyEvent.KEYCODE_ESCAPE
                || keyCode == KeyEvent.KEYCODE_BACK) {

            // A visible overlay takes the first back press and is hidden; the next back press
            // reaches backListener.
            if (ownerRef.get().overlayView != null && ownerRef.get().overlayView.getVisibility() == View.VISIBLE) {
                ownerRef.get().overlayView.setVisibility(View.GONE);
            } else
                ownerRef.get().backListener.onBack(ownerRef.get().backTarget);

            // Returning true consumes the key, so the dialog's default back handling does not
            // dismiss it.
            return true;
        }

        // With navigation disabled, every key other than back is consumed and ignored.
        if(ownerRef.get().navigationEnabled == false)
            return true;

        if(ownerRef.get().itemList.hasFocus() == false) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {

                // A null leftButton is treated as having no button row, so Up falls to default
                // handling; centerButton and rightButton are not checked.
                if( ownerRef.get().leftButton == null ) return false;

                if(ownerRef.get().leftButton.hasFocus() || ownerRef.get().centerButton.hasFocus() || ownerRef.get().rightButton.hasFocus()) {
                    if(ownerRef.get().headerView != null && ownerRef.get().headerView.getVisibility() == View.VISIBLE) {
                        // FOCUS_RIGHT is passed when leaving the left button and FOCUS_LEFT
                        // otherwise, as the direction hint for which part of the header takes
                        // focus.
                        ownerRef.get().headerView.requestFocus(
                                ownerRef.get().leftButton.hasFocus() ? View.FOCUS_RIGHT : View.FOCUS_LEFT);
                        return true;
                    } else if(ownerRef.get().overlayView != null && ownerRef.get().overlayView.getVisibility() == View.VISIBLE) {
                        ownerRef.get().overlayView.requestFocus(View.FOCUS_LEFT);
                        return true;
                    }
                    else
                    {
                        ownerRef.get().itemList.requestFocus();
                        // Records that the list was entered from below, so the next Down returns
                        // focus below it instead of moving inside the list.
                        ownerRef.get().listFocusedFromBelow = true;
                        return true;
                    }
                } else
                    if(ownerRef.get().headerView != null && ownerRef.get().headerView.hasFocus()) {
                        ownerRef.get().itemList.requestFocus();
                        ownerRef.get().listFocusedFromBelow = true;
                        return true;
                    }

            } else return false;
        }

        if(ownerRef.get().itemList.hasFocus() == true) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Down leaves the list only when it was entered by Up; otherwise the key falls
                    // through to false and the list moves its selection as usual.
                    if(ownerRef.get().listFocusedFromBelow == true) {
                        ownerRef.get().listFocusedFromBelow = false;
                        if( ownerRef.get().headerView != null && ownerRef.get().headerView.getVisibility() == View.VISIBLE) {
                            // Focus goes back to the header if it is visible, else to the left
                            // button if visible, else to the center button.
                            ownerRef.get().headerView.requestFocus();
                        } else
                            if(ownerRef.get().leftButton.getVisibility() == View.VISIBLE)
                                ownerRef.get().leftButton.requestFocus();
                            else
                                ownerRef.get().centerButton.requestFocus();
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    ownerRef.get().backListener.onBack(ownerRef.get().backTarget);
                    // Clearing the flag keeps a later Down from being taken as a return to the
                    // buttons.
                    ownerRef.get().listFocusedFromBelow = false;
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Right acts as a click on the selected row, passing the list itself as the
                    // view along with the selected position and id.
                    ownerRef.get().itemList.performItemClick(ownerRef.get().itemList, ownerRef.get().itemList.getSelectedItemPosition(), ownerRef.get().itemList.getSelectedItemId());
                    ownerRef.get().listFocusedFromBelow = false;
                    return true;
            }
            return false;
        }

        return false;
    }
}
