/*
 * Declares no methods or properties.
 */
package app.callback

interface ProfileDetailView
