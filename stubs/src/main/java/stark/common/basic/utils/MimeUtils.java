// Stand-in for the maker's app framework (stark.common.basic): the media type of a file name.
package stark.common.basic.utils;

import java.net.URLConnection;

public class MimeUtils {

    public static boolean isVideoMimeType(String path) {
        String mime = path == null ? null : URLConnection.guessContentTypeFromName(path);
        return mime != null && mime.startsWith("video/");
    }
}
