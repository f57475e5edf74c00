package app.attendance.fragment

/**
 * Carries the profile screen to the logout action that the confirm dialog runs.
 */
class LogoutClickListener(val fragment: ProfileFragment)
