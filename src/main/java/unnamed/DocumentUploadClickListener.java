/*
 * Routes two clicks on the document upload screen by which: 0 closes the activity with finish and
 * 1 asks it to show its confirm dialog. Any other code throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.galvavan.pakuattendance.ui.activity.DocumentUploadActivity;

public final class DocumentUploadClickListener implements View.OnClickListener {
    // selects which click action this listener performs
    public final int which;
    /**
     * Must be a DocumentUploadActivity, because both branches cast it to that type.
     */
    public final Object target;

    public DocumentUploadClickListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                ((DocumentUploadActivity) this.target).showConfirmDialog();
            }
        } else {
            ((DocumentUploadActivity) this.target).finish();
        }
    }
}
