package model

/** What the main screen opens next: the catch dialog, the share dialog, or nothing. */
enum class NavigateAction {
    CATCH_DIALOG,
    SHARE_DIALOG,
    IDLE,
}
