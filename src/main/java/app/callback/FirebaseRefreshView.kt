package app.callback

interface FirebaseRefreshView
