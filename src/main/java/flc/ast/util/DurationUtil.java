/*
 * Writes a video's duration into a TextView, formatted with the given pattern. Durations are
 * cached in a static map by path, so each path is read through MediaUtil only on its first call.
 */
package flc.ast.util;

import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import stark.common.basic.utils.MediaUtil;

/**
 * Shows a video's duration in a label; each file's duration is read once.
 */
public class DurationUtil {
    private static final Map<String, Long> sDurations = new HashMap<>();

    public static void setDuration(String path, String pattern, TextView textView) {
        Long duration = sDurations.get(path);
        // A miss reads and stores the duration. Entries are never removed, so a second call for
        // the same path with another pattern reuses the first reading.
        if (duration == null) {
            duration = MediaUtil.getDuration(path);
            sDurations.put(path, duration);
        }
        textView.setText(TimeUtils.millis2String(duration, pattern));
    }
}
