package app.callback

interface UserPermitContract
