package com.garterix.social.downloader.function.home.adapter

/**
 * A row's download state as the lists show it. The bindings switch on the ordinal and their
 * state masks take bit 4 * ordinal, so the order is fixed.
 */
enum class DownloadState {
    DOWNLOADING, PAUSED, DOWNLOAD_FAILED, DOWNLOADED, IDLE
}
