package app.callback

interface ApprovalDetailView : SumAttendView {
    fun clearViewCache()
}
