// Stand-in for the maker's app framework (stark.common.basic): reads a UTF-8 stream to a string.
package stark.common.basic.utils;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.InputStream;

public class IOUtil {

    public static String readStream2Str(InputStream inputStream) {
        return ConvertUtils.inputStream2String(inputStream, "UTF-8");
    }
}
