package com.garterix.social.catcher.facebook

/** The download state of a caught video as the catcher screens show it. */
enum class DownloadState { IDLE, QUEUED, DOWNLOADING, PAUSED, COMPLETED, FAILED }
