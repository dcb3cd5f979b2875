package storage

import java.io.File

/** Every file under [folder], sub-folders included. */
fun scanDownloadFolder(folder: File): List<File> = folder.walkTopDown().filter { it.isFile }.toList()
