package app.callback

interface SumAttendContract
