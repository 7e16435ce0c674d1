package app.callbacks

/**
 * Marker type of [Action]; it declares no member.
 */
interface BaseAction
