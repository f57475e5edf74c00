package app.callback

interface SubstituteContract
