/*
 * Holds seven integer constants in the companion object of an annotation that is kept only in
 * source and dropped at compile time.
 */
package app.attendance.annotation

@Retention(AnnotationRetention.SOURCE)
annotation class StatusDef {

    companion object {
        val value8

        = 8

        val value3

        = 3

        val value9

        = 9

        val value10

        = 10

        val value4

        = 4

        val value7

        = 7

        val value6

        = 6

    }
}
