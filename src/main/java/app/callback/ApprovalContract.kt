package app.callback

interface ApprovalContract
