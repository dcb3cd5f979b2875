package model

/** Percent done, 0..100. */
data class DownloadProgress(var percent: Int)
