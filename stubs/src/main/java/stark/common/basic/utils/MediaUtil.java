// Stand-in for the maker's app framework (stark.common.basic): a video's duration in ms, read from
// its MP4 header (MediaMetadataRetriever for other files).
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;

public class MediaUtil {

    public static long getDuration(String path) {
        try (IsoFile isoFile = new IsoFile(path)) {
            MovieHeaderBox header = isoFile.getMovieBox().getMovieHeaderBox();
            return header.getDuration() * 1000 / header.getTimescale();
        } catch (Exception e) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception ignored) {
                return 0;
            }
        }
    }
}
