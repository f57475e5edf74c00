package app.attendance.fragment

/**
 * Hands a string result to CheckInConfirmFragment and sets its pendingRefresh flag.
 */
class ResultCallback(private val fragment: CheckInConfirmFragment)  :  (String) -> Unit {
    override fun invoke(result: String) {
        fragment.extraText = result
        fragment.pendingRefresh = true
    }
}
