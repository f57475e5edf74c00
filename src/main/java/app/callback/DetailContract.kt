package app.callback

interface DetailContract
