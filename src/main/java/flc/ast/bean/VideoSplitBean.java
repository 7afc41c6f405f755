package flc.ast.bean;

/**
 * A clip of the merge row: its path and its duration text ("mm:ss").
 */
public class VideoSplitBean {
    public String path;
    public String duration;
    public boolean selected;

    public VideoSplitBean(String path, String duration, boolean selected) {
        this.path = path;
        this.duration = duration;
        this.selected = selected;
    }
}
