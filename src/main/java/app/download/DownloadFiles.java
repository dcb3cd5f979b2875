/*
 * Groups file work for downloads behind one shared FileOps instance: removing a download's per-id
 * cache folder and its saved media file, picking a free file name in a folder, and moving a
 * finished file into a subfolder of the public download location. Cache and move paths read
 * DownloadGlobals.appContext, which must be set first. Moving takes one of two routes by API
 * level: below Android Q bytes are copied with plain file streams and the new file is scanned,
 * while from Q on the copy is written through a MediaStore entry found or inserted for the target
 * relative path. Both routes delete the source only after copying and return null when they can't
 * finish.
 */
package app.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

import media.MediaStoreHelper;

import model.DownloadInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DownloadFiles {

    /**
     * Single shared instance; the constructor ignores its marker argument, so null is passed.
     */
    public static final FileOps instance = new FileOps(null);

    public static final class FileOps {

        public FileOps(DefaultConstructorMarker marker) {
        }

        /**
         * Removes the cached folder for this download id, then the saved media file; delete
         * results are ignored, so a missing file or folder doesn't stop the call.
         */
        public final void deleteDownload(DownloadInfo downloadInfo) {
            Intrinsics.checkNotNullParameter(downloadInfo, "downloadInfo");
            this.getDownloadFolder();
            this.deleteDownloadFolder(downloadInfo);
            String filePath = downloadInfo.getMediaFileInfo().getFilePath();
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            File f = new File(filePath);

            f.delete();
        }

        public final void deleteDownloadFolder(DownloadInfo downloadInfo) {
            Intrinsics.checkNotNullParameter(downloadInfo, "downloadInfo");
            // The folder is named after the download id inside the app cache directory.
            String folderPath = this.getCacheFolder() + File.separator + downloadInfo.id;
            Intrinsics.checkNotNullParameter(folderPath, "folderPath");
            File folder = new File(folderPath);
            Intrinsics.checkNotNullParameter(folderPath, "folderPath");
            File file = new File(folderPath);
            // Clears one level only: files are deleted, and subdirectories go only if already
            // empty, because File.delete refuses non-empty directories. The folder itself is
            // deleted last, which succeeds only once it is empty.
            if (file.exists() && file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].isDirectory()) {
                            String filePath = files[i].getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(filePath, "files[i].absolutePath");
                            Intrinsics.checkNotNullParameter(filePath, "filePath");
                            File f = new File(filePath);
                            f.delete();
                        } else {
                            files[i].delete();
                        }
                    }
                }
            }

            folder.delete();
        }

        /**
         * Returns only a name, not a path. The name comes back unchanged when the folder doesn't
         * exist or holds no file by that name; otherwise the result is name(T+ver).ext with T the
         * current time in milliseconds, e.g. clip.mp4 becomes clip(T+1).mp4. A name without an
         * extension gets a trailing dot, since fileExt is then just ".".
         */
        public final String getUniqueFileName(String folderPath, String fileName) {
            Intrinsics.checkNotNullParameter(folderPath, "folderPath");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            File file = new File(folderPath);
            if (!file.exists()) {
                return fileName;
            } else {
                String name = this.getFileNameWithoutExtension(fileName);
                String fileExt = "." + this.getFileExtension(fileName);
                int ver = 0;
                File outFile = new File(folderPath + File.separator + fileName);

                // Appends a time based suffix until the name is free
                for (; outFile.exists(); outFile = new File(folderPath + File.separator + name + '(' + (System.currentTimeMillis() + ver) + ')' + fileExt)) {
                    ++ver;
                }

                String uniqueName = outFile.getName();
                Intrinsics.checkNotNullExpressionValue(uniqueName, "file.name");
                return uniqueName;
            }
        }

        /**
         * From Android Q on this is the public Downloads directory; below it, the root of external
         * storage. mkdirs makes sure the folder exists, and its result is ignored.
         */
        public final String getDownloadFolder() {
            File appFolder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
            } else {
                appFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            }

            appFolder.mkdirs();
            String path = appFolder.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(path, "appFolder.absolutePath");
            return path;
        }

        public final String getCacheFolder() {
            Context context = DownloadGlobals.appContext;
            // The Kotlin helper throws when appContext was never assigned, so the throw after it
            // is not reached.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }

            String path = context.getCacheDir().getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
            return path;
        }

        public final String getFileExtension(String fileName) {

            // Text after the last dot, or empty when there is no dot or the dot ends the name:
            // "a.tar.gz" gives "gz", "movie." gives "".
            int i = fileName.lastIndexOf('.');
            if (i != -1 && i != fileName.length() - 1) {
                String extension = fileName.substring(i + 1);
                Intrinsics.checkNotNullExpressionValue(extension, "(this as java.lang.String).substring(startIndex)");
                return extension;
            } else {
                return "";
            }
        }

        public final String getFileNameWithoutExtension(String fileName) {

            // Cuts at the last dot, so "a.tar.gz" gives "a.tar" and a name without a dot comes
            // back whole; unlike getFileExtension, a trailing dot is still cut, so "movie." gives
            // "movie".
            int i = fileName.lastIndexOf('.');
            if (i != -1) {
                fileName = fileName.substring(0, i);
                Intrinsics.checkNotNullExpressionValue(fileName, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            }

            return fileName;
        }

        /**
         * Moves the source into relDestFolder under the download folder and returns the resulting
         * File, or null when the source is missing, the folder can't be made or the copy fails.
         * Any throwable, including the checked IOException from moveFile, leaves through rethrow
         * unchanged.
         */
        public final File moveFileToFolder(DownloadInfo downloadInfo, String srcFilePath, String relDestFolder) {
            try {
                Intrinsics.checkNotNullParameter(downloadInfo, "downloadInfo");
                Intrinsics.checkNotNullParameter(srcFilePath, "srcFilePath");
                Intrinsics.checkNotNullParameter(relDestFolder, "relDestFolder");
                File srcFile = new File(srcFilePath);
                if (!srcFile.exists()) {
                    return null;
                } else {
                    String separator = File.separator;
                    String destFolder = this.getDownloadFolder() + separator + relDestFolder;
                    String srcPath = srcFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(srcPath, "srcFile.absolutePath");

                    // A plain string prefix test: for a destination /x/Download/Videos, a source
                    // at /x/Download/Videos/a.mp4 is returned as is, without copying.
                    if (srcPath.startsWith(destFolder)) {
                        return new File(srcFilePath);
                    } else {
                        if (destFolder.length() != 0) {
                            // The folder is created only when MediaStoreHelper reports it missing,
                            // and mkdir creates no missing parents, so a nested relDestFolder
                            // needs its intermediate folders to exist already.
                            if (!MediaStoreHelper.folderExists(destFolder)) {
                                String parentFolder = this.getDownloadFolder();
                                String folderName = relDestFolder;
                                Intrinsics.checkNotNullParameter(parentFolder, "parentFolder");
                                Intrinsics.checkNotNullParameter(folderName, "folderName");
                                File file = new File(parentFolder);
                                // The destination folder is only created inside an existing parent
                                if (!file.exists() || !new File(file.getAbsolutePath() + separator + folderName).mkdir()) {
                                    return null;
                                }
                            }

                            String srcName = srcFile.getName();
                            Intrinsics.checkNotNullExpressionValue(srcName, "srcFile.name");
                            String baseName = this.getFileNameWithoutExtension(srcName);
                            srcName = srcFile.getName();
                            Intrinsics.checkNotNullExpressionValue(srcName, "srcFile.name");
                            // Rebuilt from base and extension, so "a.mp4" stays "a.mp4" while
                            // "video" and "video." both become "video.".
                            String fileName = baseName + "." + this.getFileExtension(srcName);
                            Context context = DownloadGlobals.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                throw null;
                            }

                            srcPath = srcFile.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(srcPath, "srcFile.absolutePath");

                            // The context is used only by the Q route, for its ContentResolver.
                            return this.moveFile(context, srcPath, destFolder, fileName);
                        }

                        return new File(srcFilePath);
                    }
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private File moveFile(Context context, String srcFilePath, String dstFolder, String filename) throws IOException {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(srcFilePath, "srcFilePath");
            Intrinsics.checkNotNullParameter(dstFolder, "dstFolder");
            Intrinsics.checkNotNullParameter(filename, "filename");
            // Below Q the destination is written directly as a file; from Q on it goes through
            // MediaStore.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return this.moveFileUnderAndroidQ(context, srcFilePath, dstFolder, filename);
            } else {
                return this.moveFileAboveAndroidQ(context, srcFilePath, dstFolder, filename);
            }
        }

        /**
         * Copies in 2048-byte chunks to a free name in dstFolder, asks MediaStoreHelper to scan
         * the new file, then deletes the source. Any exception while copying returns null and
         * leaves the source in place.
         */
        private File moveFileUnderAndroidQ(Context context, String srcFilePath, String dstFolder, String filename) throws IOException {
            File srcFile = new File(srcFilePath);
            if (!srcFile.exists()) {
                return null;
            }

            FileInputStream inStream = null;
            FileOutputStream outStream = null;
            try {
                // getUniqueFileName yields only a name, so it is joined to the folder here.
                File dstFile = new File(dstFolder + File.separator + this.getUniqueFileName(dstFolder, filename));
                inStream = new FileInputStream(srcFilePath);
                outStream = new FileOutputStream(dstFile);

                byte[] buffer = new byte[2048];
                for (int bytesRead = inStream.read(buffer); bytesRead != -1; bytesRead = inStream.read(buffer)) {
                    outStream.write(buffer, 0, bytesRead);
                }

                String dstPath = dstFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(dstPath, "dstFile.absolutePath");
                MediaStoreHelper.scanFile(dstPath);
                srcFile.delete();
                return dstFile;
            } catch (FileNotFoundException e) {
                return null;
            } catch (Exception e) {
                return null;
            } finally {
                // Output is closed before input; an IOException from close propagates out of the
                // method even after a return value was chosen.
                if (outStream != null) {
                    outStream.close();
                }

                if (inStream != null) {
                    inStream.close();
                }
            }
        }

        /**
         * Writes through MediaStore's external Files collection using a path relative to the
         * external storage root. The returned File is built from that root, the relative folder
         * and the chosen name; null means no uri was obtained or the copy failed.
         */
        private File moveFileAboveAndroidQ(Context context, String srcFilePath, String dstFolder, String filename) throws IOException {
            File srcFile = new File(srcFilePath);
            if (!srcFile.exists()) {
                return null;
            }

            // Strips the external root and its separator, e.g. /storage/emulated/0/Download/Videos
            // becomes Download/Videos; a folder outside that root is left unchanged.
            String relDstFolder = dstFolder.replace(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator, "");
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + relDstFolder;
            // Uniqueness is checked against the file system path rebuilt from the relative folder.
            String outFileName = this.getUniqueFileName(path, filename);
            values.put("_display_name", outFileName);
            String separator = File.separator;
            Intrinsics.checkNotNullExpressionValue(separator, "separator");
            String subRootFolder = relDstFolder;
            // The relative path is stored with a trailing separator, e.g. Download/Videos/.
            if (!subRootFolder.endsWith(separator)) {
                subRootFolder = subRootFolder + separator;
            }

            values.put("mime_type", "video/*");
            values.put("relative_path", subRootFolder);
            int fileId = MediaStoreHelper.findFileId(outFileName, subRootFolder);
            Uri uri;
            // When MediaStoreHelper finds an entry with this name and folder, its uri is reused
            // and its content overwritten; otherwise a new row is inserted with these values.
            if (fileId != -1) {
                values.put("_id", Integer.valueOf(fileId));
                uri = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), String.valueOf(fileId));
            } else {
                uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
            }

            if (uri != null) {
                OutputStream outputStream = resolver.openOutputStream(uri);
                FileInputStream inputStream = null;
                try {
                    File inputFile = new File(srcFilePath);
                    inputStream = new FileInputStream(inputFile);
                    byte[] buffer = new byte[2048];
                    for (int bytesRead = inputStream.read(buffer); bytesRead != -1; bytesRead = inputStream.read(buffer)) {
                        // The null check tolerates openOutputStream returning null; reading still
                        // runs to the end.
                        if (outputStream != null) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    }

                    // The source is deleted only after the whole copy loop has finished.
                    inputFile.delete();
                    AppLogger.log("moveFileAboveAndroidQ success: uri " + uri + " outFileName " + outFileName + " " + MediaStoreHelper.findFileId(outFileName, subRootFolder) + " " + inputFile + " -> " + outFileName);
                    return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + relDstFolder + File.separator + outFileName);
                } catch (Exception e) {
                    AppLogger.log("moveFileAboveAndroidQ failed: uri " + uri + " outFileName " + outFileName + " " + MediaStoreHelper.findFileId(outFileName, subRootFolder) + " " + srcFile + " -> " + outFileName);
                    return null;
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }

                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }

            // Reached when insert returned no uri.
            AppLogger.log("moveFileAboveAndroidQ failed: uri " + uri + " outFileName " + outFileName + " " + MediaStoreHelper.findFileId(outFileName, subRootFolder) + " " + srcFile + " -> " + outFileName);
            return null;
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Type erasure makes the cast to T a no-op, so the throwable is thrown as it is while
            // being treated as unchecked; the declared RuntimeException return type lets callers
            // write throw rethrow(thrown).
            throw (T) thrown;
        }
    }
}
