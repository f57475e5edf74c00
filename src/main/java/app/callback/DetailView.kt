package app.callback

interface DetailView
