/*
 * Stores the Firebase instance-ID token on the login fragment when the task succeeds; a failed
 * task only logs a warning and leaves the token unchanged.
 */
package app.attendance.fragment

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

class InstanceIdListener(private val owner: LoginFragment) : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            Log.w(LoginFragment.TAG, "getInstanceId failed", task.exception)
            return
        }

        owner.firebaseToken = task.result?.token
    }

}
