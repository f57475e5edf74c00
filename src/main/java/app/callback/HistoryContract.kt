package app.callback

interface HistoryContract
