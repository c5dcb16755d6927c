package app.strings

/**
 * Marks the enums that tell which screen a transition came from.
 */
interface SourceTag
