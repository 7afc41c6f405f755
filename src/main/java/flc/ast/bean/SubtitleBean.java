/*
 * Holds one swatch's colour text and whether it is currently selected.
 */
package flc.ast.bean;

/**
 * A colour swatch ("#RRGGBB").
 */
public class SubtitleBean {
    public String color;
    public boolean selected;

    public SubtitleBean(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
