package app.callback

interface SumAttendView
