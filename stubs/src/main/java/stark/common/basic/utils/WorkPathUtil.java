// Stand-in for the maker's app framework (stark.common.basic): a new work file for an edited video.
package stark.common.basic.utils;

public class WorkPathUtil {

    public static String generateVideoFilePath(String src) {
        return FileUtil.generateFilePath("/videoWork", ".mp4");
    }
}
