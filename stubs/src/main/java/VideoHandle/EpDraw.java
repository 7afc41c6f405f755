// Stand-in for the FFmpeg video library (EpMedia): a picture drawn over a video at x, y (video
// pixels), of the given size and rotation.
package VideoHandle;

public class EpDraw {
    final String mPicPath;
    double mRotate;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean isAnimation) {
        mPicPath = picPath;
    }

    public void setRotate(double rotate) {
        mRotate = rotate;
    }
}
