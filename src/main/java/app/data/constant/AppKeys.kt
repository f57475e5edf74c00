package app.data.constant

/**
 * Request codes the screens pass to permission and activity-result calls.
 */
object AppKeys {
    object CODE {
        /**
         * Must differ from other request codes a screen uses, or results get confused.
         */
        const val CODE_REQUEST_EXTERNAL_CAMERA = 101
    }
}
