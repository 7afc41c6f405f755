package flc.ast.bean;

/**
 * One filter of the photo editor's filter row.
 */
public class FilterBean {
    public String name;
    public int icon;
    public boolean selected;

    public FilterBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
