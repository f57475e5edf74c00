package app.di

/**
 * Groups view callback interfaces; ViewCallbacks declares no members.
 */
interface AttendanceView {

    interface ViewCallbacks {
    }
}
