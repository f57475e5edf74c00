/*
 * Empty interface: it carries no methods, only a type name.
 */
package app.callback

interface ApprovalListContract
