package app.callback

interface ViewBoundContract
