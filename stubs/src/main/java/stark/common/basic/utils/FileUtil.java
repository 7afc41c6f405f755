// Stand-in for the maker's app framework (stark.common.basic): a new file path in a folder of the
// app's own storage.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {

    public static String generateFilePath(String dir, String extension) {
        File folder = new File(Utils.getApp().getExternalFilesDir(null), dir);
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + extension).getPath();
    }
}
