package com.garterix.social.catcher.facebook

/** The download state of a caught video as the catcher screens show it: IDLE, or one of the app's download states. */
enum class DownloadState { IDLE, QUEUED, RUNNING, PAUSED, COMPLETED, FAILED }
