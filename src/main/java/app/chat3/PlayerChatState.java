/*
 * Tracks whether the own player may still chat after elimination while the timeout runs.
 */
package app.chat3;

enum PlayerChatState {

    DEFAULT,

    ELIMINATED_WAITING_FOR_TIMEOUT;
}
