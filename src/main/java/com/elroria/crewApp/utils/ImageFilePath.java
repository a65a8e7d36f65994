/*
 * Resolves a Uri to a path by checking its scheme first, then, for document Uris, the provider
 * authority. External-storage ids are joined to the primary storage root. Download ids are either
 * a raw path or a row number looked up in the public downloads table. Media ids pick an image,
 * video, audio or files table and a row by _ID. Other content Uris are queried directly for their
 * DATA column. Each query goes through getDataColumn, which returns null instead of throwing when
 * the query fails, finds no row or lacks the column.
 */
package com.elroria.crewApp.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

/**
 * Finds the file path on storage behind a picked Uri (used below Android 10, where picked files
 * still have one): file Uris, the documents provider's external-storage, downloads and media
 * documents, and MediaStore content Uris. Returns null when the Uri has no path.
 */
public class ImageFilePath {

    private final Context context;

    public ImageFilePath(Context context) {
        this.context = context;
    }

    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // The split is at the first colon only, so "primary:DCIM/a:b.jpg" gives "primary" and
            // "DCIM/a:b.jpg", keeping later colons in the path.
            String[] split = docId.split(":", 2);
            // String.valueOf turns a null authority into "null", which falls to default, whereas a
            // switch on a null String would throw.
            switch (String.valueOf(uri.getAuthority())) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume is mapped, so ids of any other volume return null.
                    if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return null;
                case "com.android.providers.downloads.documents":
                    // An id such as raw:/storage/emulated/0/Download/a.pdf is the path itself,
                    // returned without the raw: prefix.
                    if (docId.startsWith("raw:")) {
                        return docId.substring("raw:".length());
                    }
                    // Any other download id must be a number. A non-numeric id makes parseLong
                    // throw, which gives null.
                    try {
                        return getDataColumn(ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                Long.parseLong(docId)), null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    if (split.length != 2) {
                        return null;
                    }
                    Uri contentUri;
                    if ("image".equals(split[0])) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        // Media types other than image, video and audio are looked up in the
                        // general files table.
                        contentUri = MediaStore.Files.getContentUri("external");
                    }
                    // For the id "image:42" this queries the Images table where _id = 42.
                    return getDataColumn(contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        // A content Uri that is not a document Uri is queried as it is.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(uri, null, null);
        }
        return null;
    }

    private String getDataColumn(Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // A null cursor fails the null test and needs no closing. Try-with-resources closes a real
        // cursor on every return and on exceptions.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex gives -1 when the provider has no DATA column, which the index
                // check turns into null.
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Exceptions such as SecurityException, when the app lacks read access, are logged
            // here, and the method then returns null.
            Log.e("ImageFilePath", "No path for " + uri, e);
        }
        return null;
    }
}
