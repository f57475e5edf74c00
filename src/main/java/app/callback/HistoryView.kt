package app.callback

interface HistoryView
