/*
 * Interface without methods or properties; it provides a type name only.
 */
package app.callback

interface ProfileDetailContract
