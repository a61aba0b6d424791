package app.breaks;

/**
 * Declares no members and holds no state or behaviour.
 */
class Placeholder {
}
