package com.garterix.social.downloader

/** Who holds DownloadManager's task map: nobody, an edit block, or a query block. */
enum class TaskMapMode { IDLE, READING, WRITING }
