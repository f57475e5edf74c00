package app.callback

interface FirebaseRefreshContract
