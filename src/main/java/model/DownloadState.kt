package model

/** State of a download and of each of its parts; code is the value stored in the database. */
enum class DownloadState(val code: Int) {
    QUEUED(0), RUNNING(1), PAUSED(2), COMPLETED(3), FAILED(4);

    companion object {
        /** Codes outside 0..3 read as FAILED. */
        @JvmStatic
        fun fromCode(code: Int): DownloadState = values().firstOrNull { it.code == code } ?: FAILED
    }
}
