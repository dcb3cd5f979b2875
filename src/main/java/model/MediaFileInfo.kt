package model

import java.io.File

/** The finished file: its path, its duration in ms, and its folder under Download. */
data class MediaFileInfo(var filePath: String, var duration: Long, var folderPath: String) {
    val fileName: String get() = File(filePath).name
}
