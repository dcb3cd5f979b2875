package video

/**
 * The player screen's state. [state] is one bit per state: the video screen's binding shows each
 * group of views for the states whose bits its mask holds (loading 0x1; controls 0x100010;
 * errors 0x11100; header 0x101111).
 */
enum class VideoState(@JvmField val state: Int) {
    LOADING(0x1),
    PLAYING(0x10),
    ERROR_INTERNET(0x100),
    ERROR_RESOURCE(0x1000),
    ERROR_OFFLINE_PATH(0x10000),
    PAUSED(0x100000),
}
