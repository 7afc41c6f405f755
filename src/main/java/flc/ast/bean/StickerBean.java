package flc.ast.bean;

/**
 * A sticker or clothing picture (a drawable id).
 */
public class StickerBean {
    public int path;
    public boolean selected;

    public StickerBean(int path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
