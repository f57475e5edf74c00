package app.callback

interface DisposableContract
