// Stand-in for the maker's app framework (stark.common.basic): copies a file of the app's own
// storage into the public album (MediaStore).
package stark.common.basic.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class FileP2pUtil {

    public static Uri copyPrivateImgToPublic(Context context, String path) {
        return copy(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES);
    }

    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copy(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES);
    }

    private static Uri copy(Context context, String path, Uri collection, String folder) {
        File file = new File(path);
        if (!file.isFile()) return null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(file.getName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        } else {
            File target = new File(Environment.getExternalStoragePublicDirectory(folder), file.getName());
            if (!FileUtils.copy(file, target)) return null;
            values.put(MediaStore.MediaColumns.DATA, target.getPath());
        }
        Uri uri = context.getContentResolver().insert(collection, values);
        if (uri == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return uri;
        try (InputStream in = new FileInputStream(file);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return uri;
        } catch (Exception e) {
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
    }
}
