package app.callback

interface PermitDetailCallback : FirebaseRefreshView
