// Stand-in for the FFmpeg video library (EpMedia): a video and the pictures to draw over it.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String mPath;
    final List<EpDraw> mDraws = new ArrayList<>();

    public EpVideo(String path) {
        mPath = path;
    }

    public void addDraw(EpDraw draw) {
        mDraws.add(draw);
    }
}
